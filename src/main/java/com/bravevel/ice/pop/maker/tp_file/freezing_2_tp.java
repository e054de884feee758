/*
 * Declares four int ids, 0 through 3, with the same names and values as the first four constants
 * in freeze_Ice_tp.
 */
package com.bravevel.ice.pop.maker.tp_file;

public interface freezing_2_tp {
	int FREEZER_ID = 0;
	int FREEZER_DOOR_CLOSED_ID = 1;
	int FREEZER_DOOR_OPEN_ID = 2;

	int NEXT_ID = 3;
}

/*
 * Declares seven int ids, 0 through 6; the three style ids take the last values: 4, 5 and 6.
 */
package com.bravevel.ice.pop.maker.tp_file;

public interface freeze_Ice_tp {
	int FREEZER_ID = 0;
	int FREEZER_DOOR_CLOSED_ID = 1;
	int FREEZER_DOOR_OPEN_ID = 2;
	int NEXT_ID = 3;
	int STYLE_1_ID = 4;
	int STYLE_2_ID = 5;
	int STYLE_3_ID = 6;
}

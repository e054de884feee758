/*
 * Declares seven int ids, 0 through 6, numbered in the alphabetical order of their names.
 */
package com.bravevel.ice.pop.maker.tp_file;

public interface SelectBottle_tp {
	int BLUEBERRY_CLOSE_ID = 0;
	int CHOOSE_JUICE_ID = 1;
	int GRAPE_CLOSE_ID = 2;
	int NEXT_ID = 3;
	int ORANGE_CLOSE_ID = 4;
	int PINKLEMON_CLOSE_ID = 5;
	int TICK_ID = 6;
}

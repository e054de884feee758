/*
 * Declares eight int ids, 0 through 7, with no gaps; they follow the alphabetical order of their
 * names.
 */
package com.bravevel.ice.pop.maker.tp_file;

public interface chooseFruite_tp {
	int BLUEBERRY_IN_BOWL_ID = 0;
	int BOWL_ID = 1;
	int BOWL_COVER_ID = 2;
	int CHOOSE_FRUITS_ID = 3;
	int KHEERA_IN_BOWL_ID = 4;
	int NEXT_ID = 5;
	int STRAWBERRY_IN_BOWL_ID = 6;
	int TICK_ID = 7;
}

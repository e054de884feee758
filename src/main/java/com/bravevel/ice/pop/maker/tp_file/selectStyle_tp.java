/*
 * Declares nine int ids, 0 through 8; each style id is followed by its cover id, one higher.
 */
package com.bravevel.ice.pop.maker.tp_file;

public interface selectStyle_tp {
	int BLENDERS_FILLED_ID = 0;
	int NEXT_ID = 1;
	int STICKS_ID = 2;
	int STYLE_1_ID = 3;
	int STYLE_1_COVER_ID = 4;
	int STYLE_2_ID = 5;
	int STYLE_2_COVER_ID = 6;
	int STYLE_3_ID = 7;
	int STYLE_3_COVER_ID = 8;
}

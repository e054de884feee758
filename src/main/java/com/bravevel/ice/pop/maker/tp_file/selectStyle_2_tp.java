/*
 * Declares twenty-three int ids, 0 through 22, with no gaps or repeats.
 */
package com.bravevel.ice.pop.maker.tp_file;

public interface selectStyle_2_tp {
	int BLUEBERRY_ID = 0;
	int KIWI_ID = 1;
	int NEXT_ID = 2;
	int STICKS_ID = 3;
	/**
	 * Syrup ids come in blocks of four per style: style n, syrup k has value 4n + k - 1, so style
	 * 2, syrup 3 is 4*2 + 3 - 1 = 10.
	 */
	int STYLE1_SYRUP1_ID = 4;
	int STYLE1_SYRUP2_ID = 5;
	int STYLE1_SYRUP3_ID = 6;
	int STYLE1_SYRUP4_ID = 7;
	int STYLE2_SYRUP1_ID = 8;
	int STYLE2_SYRUP2_ID = 9;
	int STYLE2_SYRUP3_ID = 10;
	int STYLE2_SYRUP4_ID = 11;
	int STYLE3_SYRUP1_ID = 12;
	int STYLE3_SYRUP2_ID = 13;
	int STYLE3_SYRUP3_ID = 14;
	int STYLE3_SYRUP4_ID = 15;
	/**
	 * Each style id is followed by its cover id, one higher.
	 */
	int STYLE_1_ID = 16;
	int STYLE_1_COVER_ID = 17;
	int STYLE_2_ID = 18;
	int STYLE_2_COVER_ID = 19;
	int STYLE_3_ID = 20;
	int STYLE_3_COVER_ID = 21;
	int WATERMELON_ID = 22;
}

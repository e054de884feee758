/*
 * Declares nineteen int ids, 0 through 18, with no gaps or repeats, numbered in the alphabetical
 * order of their names.
 */
package com.bravevel.ice.pop.maker.tp_file;

public interface blender_Mixing_tp {
	int BLENDER_BODY_ID = 0;
	int BLENDER_COVER_ID = 1;
	int BLENDER_HEAD_ID = 2;
	/**
	 * Declared before BOWL_ID but still valued 4, one above BOWL_ID's 3, so the values keep their
	 * alphabetical order.
	 */
	int BOWL_COVER_ID = 4;
	int BOWL_ID = 3;
	int CUP_WATER_ID = 5;
	int CUP_WATER_ROTATE_ID = 6;
	int CUP_YOGURT_ID = 7;
	int CUP_YOGURT_POUR_ID = 8;
	int NEXT_ID = 9;
	int ON_BTN_ID = 10;
	int PACKET_JELLO_ID = 11;
	int PACKET_JELLO_ROTATE_ID = 12;
	int PACKET_POUR_IN_BLENDER_ID = 13;
	int POUR_CUP_BOTTOM_ID = 14;
	int STRAWBERRY_IN_BLENDER_ID = 15;
	int STRAWBERRY_IN_BOWL_ID = 16;
	int TRANSPARENT_IMG_ID = 17;
	int WATER_IN_BLENDER_ID = 18;
}

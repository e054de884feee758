/*
 * Declares four int ids, 0 through 3, with no gaps and no repeats.
 */
package com.bravevel.ice.pop.maker.tp_file;

public interface MenuScene_tp {
	int PLAY_BTN_ID = 1;
	int LOGO_ID = 0;
	int SOUND_OFF_ID = 2;
	int SOUND_ON_ID = 3;
}

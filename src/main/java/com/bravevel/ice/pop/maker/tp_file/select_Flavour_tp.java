/*
 * Declares two int ids, 0 and 1, one for each button.
 */
package com.bravevel.ice.pop.maker.tp_file;

public interface select_Flavour_tp {
	int BTN_FRESHFRUIT_ID = 0;
	int BTN_STRAWBERRY_ID = 1;
}

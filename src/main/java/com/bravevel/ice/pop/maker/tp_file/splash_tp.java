/*
 * Declares one int id, SPLASH_ID, with value 0.
 */
package com.bravevel.ice.pop.maker.tp_file;

public interface splash_tp {
	int SPLASH_ID = 0;
}

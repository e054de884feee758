/*
 * Shows a full-screen 800x480 splash image and, four seconds later, asks SceneManager to build the
 * menu scene. createScene attaches the image first and then registers the timer on this scene.
 * Because the timer is an update handler of this scene, it advances only while the engine updates
 * this scene.
 */
package com.bravevel.ice.pop.maker.scene;

import com.bravevel.ice.pop.maker.manager.ResourceManager;
import com.bravevel.ice.pop.maker.manager.SceneManager;
import com.bravevel.ice.pop.maker.tp_file.splash_tp;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public class SplashScene extends Scene {

	/*
	 * ------------------------------------------------------------- GET AND SET
	 * MEHTHODS -------------------------------------------------------------
	 */
	public static SplashScene getSplashSceneInstance() {
		return instance;
	}

	/*
	 * ------------------------------------------------------------- VARIABLE
	 * DECLARATION METHOD -------------------------------------------------------------
	 */
	private static SplashScene instance;
	Sprite splashBg;

	/*
	 * ------------------------------------------------------------- CREATE SPLASH
	 * SCENE -------------------------------------------------------------
	 */
	public void createScene() {

		splashBg();
		moveToMenuScreen();

	}

	// -----------------------------------------------------------------------------------------------
	// CREATE TIMEHANDLER TO MOVE INTO MENU SCREEN
	// -----------------------------------------------------------------------------------------------
	private void moveToMenuScreen() {
		// A 4 s TimerHandler; when it fires it removes itself from this scene's update handlers
		// before switching, so it does not stay registered after the menu is created.
		registerUpdateHandler(new TimerHandler(4f, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				SplashScene.this.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
	}

	// -----------------------------------------------------------------------------------------------
	// SPLASH SCREEN BACKGROUND IMAGE
	// -----------------------------------------------------------------------------------------------
	private void splashBg() {
		// Takes the image from the splash region array at splash_tp.SPLASH_ID and stretches it to
		// 800x480 at the origin.
		splashBg = new Sprite(0, 0, 800, 480,
				ResourceManager.getInstance().splashRegion[splash_tp.SPLASH_ID],
				ResourceManager.getInstance().vbom);
		attachChild(splashBg);

	}

}

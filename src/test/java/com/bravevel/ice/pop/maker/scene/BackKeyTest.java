/*
 * Drives the game with the back key. On the splash it does nothing; in the other scenes it slides
 * the exit dialog's transImg to x 0. No at (525, 325) slides it to x -810 and keeps the scene,
 * while Yes at (300, 325) in Decorating empties the HUD and shows the menu. Two tests also check
 * that an open dialog keeps a tap on the arrow from leaving the blender, bottle and freezer
 * scenes.
 */
package com.bravevel.ice.pop.maker.scene;

import static com.bravevel.ice.pop.maker.scene.Flows.assertOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.bravevel.ice.pop.maker.Host;
import com.bravevel.ice.pop.maker.manager.SceneManager.SceneType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
	@Test
	public void backSlidesTheExitDialogInAndNoSlidesItOut() throws Exception {
		final Host host = Host.launch();
		host.back();
		assertOn(host, SplashScene.class, SceneType.SCENE_SPLASH);

		// About four seconds of splash, plus time for the menu's play button to grow in.
		host.waitSeconds(9);
		host.tap(405, 375);
		final SelectFlavour flavour = assertOn(host, SelectFlavour.class, SceneType.SCENE_SELECT_FLAVOUR);
		host.back();
		// 0.3 s lets the slide finish before its position is read.
		host.waitSeconds(0.3);
		assertEquals(0, flavour.transImg.getX(), 0);
		host.tap(525, 325);
		host.waitSeconds(0.3);
		assertEquals(-810, flavour.transImg.getX(), 0);
		assertOn(host, SelectFlavour.class, SceneType.SCENE_SELECT_FLAVOUR);
	}

	/** Opens the dialog, taps where the arrow lies under it, checks that the scene stays, then taps No. */
	private static void arrowUnderTheDialogTakesNoTap(final Host host, final Class<?> sceneClass) {
		host.back();
		host.waitSeconds(0.3);
		Flows.tapArrow(host);
		assertSame(sceneClass, host.scene().getClass());
		host.tap(525, 325);
		host.waitSeconds(0.3);
	}

	@Test
	public void dialogKeepsTouchesFromTheArrowsOfTheBlenderAndFreezer() throws Exception {
		final Host host = Flows.toMixedBlender();
		arrowUnderTheDialogTakesNoTap(host, BlenderMixingScene.class);
		Flows.tapArrow(host);
		host.tap(165, 325);
		host.waitSeconds(3.5);
		Flows.tapArrow(host);
		Flows.freeze(host, 165, 305);
		arrowUnderTheDialogTakesNoTap(host, Freeze_Ice.class);
		Flows.tapArrow(host);
		assertOn(host, Decorating.class, SceneType.Decorating);
	}

	@Test
	public void dialogKeepsTouchesFromTheArrowsOfTheBottlesAndFreezer() throws Exception {
		final Host host = Flows.toChooseFruit();
		host.tap(170, 420);
		Flows.tapArrow(host);
		host.tap(148, 245);
		host.tap(298, 245);
		arrowUnderTheDialogTakesNoTap(host, SelectBottleScene.class);
		Flows.tapArrow(host);
		Flows.makePop(host, 165);
		Flows.tapArrow(host);
		Flows.freeze(host, 95, 275);
		arrowUnderTheDialogTakesNoTap(host, Freeze_Ice_2.class);
		Flows.tapArrow(host);
		assertOn(host, Decorating_2.class, SceneType.Decorating_2);
	}

	@Test
	public void yesInTheDecoratingDialogClearsTheHudAndShowsTheMenu() throws Exception {
		final Host host = Flows.toDecorating();
		final Decorating decorating = assertOn(host, Decorating.class, SceneType.Decorating);
		host.back();
		host.waitSeconds(0.3);
		assertEquals(0, decorating.transImg.getX(), 0);
		// Opening the dialog also hides the eating image view.
		assertEquals(View.INVISIBLE, host.game.img.getVisibility());
		host.tap(300, 325);
		host.waitSeconds(0.1);
		// Yes removes everything from the HUD before the menu appears.
		assertEquals(0, host.game.hud.getChildCount());
		assertOn(host, MenuScene.class, SceneType.SCENE_MENU_SCENE);
	}
}

package com.bravevel.ice.pop.maker.scene;

import static com.bravevel.ice.pop.maker.scene.Flows.assertOn;
import static org.junit.Assert.assertEquals;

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

		host.waitSeconds(9);
		host.tap(405, 375);
		final SelectFlavour flavour = assertOn(host, SelectFlavour.class, SceneType.SCENE_SELECT_FLAVOUR);
		host.back();
		host.waitSeconds(0.3);
		assertEquals(0, flavour.transImg.getX(), 0);
		host.tap(525, 325);
		host.waitSeconds(0.3);
		assertEquals(-810, flavour.transImg.getX(), 0);
		assertOn(host, SelectFlavour.class, SceneType.SCENE_SELECT_FLAVOUR);
	}

	@Test
	public void yesInTheDecoratingDialogClearsTheHudAndShowsTheMenu() throws Exception {
		final Host host = Flows.toDecorating();
		final Decorating decorating = assertOn(host, Decorating.class, SceneType.Decorating);
		host.back();
		host.waitSeconds(0.3);
		assertEquals(0, decorating.transImg.getX(), 0);
		assertEquals(View.INVISIBLE, host.game.img.getVisibility());
		host.tap(300, 325);
		host.waitSeconds(0.1);
		assertEquals(0, host.game.hud.getChildCount());
		assertOn(host, MenuScene.class, SceneType.SCENE_MENU_SCENE);
	}
}

/*
 * Checks the start of the game, the menu's sound button, the play button's two ways on and the ad
 * logs. Preferences are read and written directly in the file Game uses, so a value put here is
 * seen by the next Host.launch. soundInfo 1 means sound off and 2 means sound on, and with no
 * value the theme plays.
 */
package com.bravevel.ice.pop.maker.scene;

import static com.bravevel.ice.pop.maker.scene.Flows.assertOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravevel.ice.pop.maker.Host;
import com.bravevel.ice.pop.maker.manager.SceneManager.SceneType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private static SharedPreferences preferences() {
		// The same file that Game.getSharedPreferences opens.
		return RuntimeEnvironment.getApplication().getSharedPreferences("Game", Context.MODE_PRIVATE);
	}

	@Test
	public void startShowsSplashThenMenuAfterFourSecondsWithThemeUnlessMuted() throws Exception {
		Host host = Host.launch();
		assertOn(host, SplashScene.class, SceneType.SCENE_SPLASH);
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
		// 3.9 s and a further 0.2 s bracket the switch to the menu at four seconds.
		host.waitSeconds(3.9);
		assertOn(host, SplashScene.class, SceneType.SCENE_SPLASH);
		host.waitSeconds(0.2);
		assertOn(host, MenuScene.class, SceneType.SCENE_MENU_SCENE);

		// commit writes before it returns, so the second launch reads the muted value.
		preferences().edit().putInt("soundInfo", 1).commit();
		host = Host.launch();
		host.waitSeconds(5);
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
	}

	@Test
	public void soundButtonsToggleThemeAndKeepTheChoiceForTheNextLaunch() throws Exception {
		Host host = Flows.toMenu();
		MenuScene menu = (MenuScene) host.scene();
		host.tap(115, 360);
		assertEquals(1, preferences().getInt("soundInfo", 0));
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
		assertTrue(menu.sound_off.isVisible());
		assertFalse(menu.sound_on.isVisible());
		host.back();
		host.waitSeconds(0.3);
		// While the exit dialog is open the sound button takes no tap, so the value stays 1.
		host.tap(115, 360);
		assertEquals(1, preferences().getInt("soundInfo", 0));
		host.tap(525, 325);
		host.waitSeconds(0.3);

		host.tap(115, 360);
		assertEquals(2, preferences().getInt("soundInfo", 0));
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
		assertTrue(menu.sound_on.isVisible());

		// Muting again before the relaunch shows that the choice is restored: the new menu starts
		// silent with sound_off shown.
		host.tap(115, 360);
		host = Flows.toMenu();
		menu = (MenuScene) host.scene();
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
		assertTrue(menu.sound_off.isVisible());
		assertFalse(menu.sound_on.isVisible());
		host.tap(115, 360);
		assertEquals(2, preferences().getInt("soundInfo", 0));
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
	}

	@Test
	public void playLeadsToFlavoursAndEachFlavourLeadsOn() throws Exception {
		final Host host = Flows.toMenu();
		host.tap(405, 375);
		assertOn(host, SelectFlavour.class, SceneType.SCENE_SELECT_FLAVOUR);
		host.waitSeconds(1);
		host.tap(160, 255);
		assertOn(host, BlenderMixingScene.class, SceneType.SCENE_BLENDER_MIXING);

		final Host other = Flows.toMenu();
		other.tap(405, 375);
		other.waitSeconds(1);
		other.tap(640, 255);
		assertOn(other, ChooseFruiteScene.class, SceneType.SCENE_CHOOSE_Fruit);
	}

	@Test
	public void menuAsksForStartAppAdAndEachSceneForAnInterstitial() throws Exception {
		final Host host = Flows.toMenu();
		// Log lines are counted by tag: one StartApp line once the menu is up, then one more Ads
		// line after each of the next two taps into a new scene.
		assertEquals(1, ShadowLog.getLogsForTag("StartApp").size());
		assertEquals(0, ShadowLog.getLogsForTag("Ads").size());
		host.tap(405, 375);
		host.waitSeconds(1);
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
		host.tap(160, 255);
		host.waitSeconds(1);
		assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
	}
}

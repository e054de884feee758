package com.bravevel.ice.pop.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.bravevel.ice.pop.maker.Host;
import com.bravevel.ice.pop.maker.manager.SceneManager;
import com.bravevel.ice.pop.maker.manager.SceneManager.SceneType;

import java.io.IOException;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;

/** The player's ways through the game, as taps and drags on the screen. */
final class Flows {
	static final float ARROW_X = 700, ARROW_Y = 270;

	private Flows() {
	}

	/** Launches the game and waits until the menu's play button has grown in. */
	static Host toMenu() throws IOException {
		final Host host = Host.launch();
		host.waitSeconds(9);
		return host;
	}

	static void tapArrow(final Host host) {
		host.tap(ARROW_X, ARROW_Y);
		host.waitSeconds(1);
	}

	static Host toBlender() throws IOException {
		final Host host = toMenu();
		host.tap(405, 375);
		host.waitSeconds(1);
		host.tap(160, 255);
		host.waitSeconds(1);
		return host;
	}

	static Host toChooseFruit() throws IOException {
		final Host host = toMenu();
		host.tap(405, 375);
		host.waitSeconds(1);
		host.tap(640, 255);
		host.waitSeconds(1);
		return host;
	}

	/** Yogurt, bowl, jello and water into the blender, in that order. */
	static void fillBlender(final Host host) {
		host.drag(160, 260, 300, 140);
		host.waitSeconds(2.5);
		host.drag(140, 400, 250, 180);
		host.waitSeconds(1.5);
		host.drag(540, 345, 500, 140);
		host.waitSeconds(2);
		host.drag(675, 280, 500, 140);
		host.waitSeconds(2.5);
	}

	/** The blender filled and switched on, its arrow showing. */
	static Host toMixedBlender() throws IOException {
		final Host host = toBlender();
		fillBlender(host);
		host.tap(440, 398);
		host.waitSeconds(1.5);
		return host;
	}

	/** Path 1 up to Freeze_Ice, with the style whose centre is at styleX. */
	static Host toFreezeIce(final float styleX) throws IOException {
		final Host host = toMixedBlender();
		tapArrow(host);
		host.tap(styleX, 325);
		host.waitSeconds(3.5);
		tapArrow(host);
		return host;
	}

	/** Drags the style at the given point into the open freezer door. */
	static void freeze(final Host host, final float fromX, final float fromY) {
		host.drag(fromX, fromY, 560, 250);
		host.waitSeconds(1.5);
	}

	static Host toDecorating() throws IOException {
		final Host host = toFreezeIce(165);
		freeze(host, 165, 305);
		tapArrow(host);
		return host;
	}

	/** Path 2 up to SelectStyle_2, with the bowl and the bottle whose centres are at bowlX and bottleX. */
	static Host toSelectStyle2(final float bowlX, final float bottleX) throws IOException {
		final Host host = toChooseFruit();
		host.tap(bowlX, 420);
		tapArrow(host);
		host.tap(bottleX, 245);
		tapArrow(host);
		return host;
	}

	/** Taps the style at styleX, pours the bottle and puts the fruit bowl on the stick. */
	static void makePop(final Host host, final float styleX) {
		host.tap(styleX, 313);
		host.waitSeconds(1.5);
		host.drag(605, 250, 380, 125);
		host.waitSeconds(4.5);
		host.drag(100, 370, 360, 250);
		host.waitSeconds(1.5);
	}

	static Host toDecorating2() throws IOException {
		final Host host = toSelectStyle2(170, 148);
		makePop(host, 165);
		tapArrow(host);
		freeze(host, 95, 275);
		tapArrow(host);
		return host;
	}

	/** Checks that the scene on the engine is of the given class and that SceneManager names its type. */
	static <T> T assertOn(final Host host, final Class<T> sceneClass, final SceneType sceneType) {
		assertSame(sceneClass, host.scene().getClass());
		assertEquals(sceneType, SceneManager.getInstance().getCurSceneType());
		return sceneClass.cast(host.scene());
	}

	/** The first child of parent placed at x, y. */
	static AnimatedSprite at(final Entity parent, final float x, final float y) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			final Entity child = parent.getChildByIndex(i);
			if (child.getX() == x && child.getY() == y) {
				return (AnimatedSprite) child;
			}
		}
		throw new AssertionError("nothing at " + x + "," + y);
	}
}

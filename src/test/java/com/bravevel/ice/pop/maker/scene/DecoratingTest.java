/*
 * Reaches the decorating scenes through Flows and checks them with taps at fixed screen points.
 * The four side panels change sprites, a dropped fruit hides after a second, and the arrow at
 * (700, 106) brings up the result buttons. Those buttons save a PNG, share it through a chooser,
 * open a store search and start eating. Files are checked on Robolectric's external storage and
 * started activities through the shadow application, with pngSize reading width and height from
 * the PNG header. The last test registers a browser for http so that, with activity checks on, the
 * store link falls back to a web address.
 */
package com.bravevel.ice.pop.maker.scene;

import static com.bravevel.ice.pop.maker.scene.Flows.assertOn;
import static com.bravevel.ice.pop.maker.scene.Flows.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.bravevel.ice.pop.maker.Host;
import com.bravevel.ice.pop.maker.manager.SceneManager.SceneType;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DecoratingTest {
	/** Each panel's icon changes its sprite, a fruit dropped on the basket spins away, the arrow brings the result buttons. */
	private static void decorate(final Host host, final int styleCount) {
		final Scene scene = host.scene();
		host.tap(58, 75);
		host.waitSeconds(1);
		host.tap(185, 200);
		host.waitSeconds(1);
		// Both callers pass 1, so the sprite at (349, 74) must show tile 29 after the first
		// panel's choice.
		assertEquals(styleCount + 28, at(scene, 349, 74).getCurrentTileIndex());
		host.tap(58, 190);
		host.waitSeconds(1);
		host.tap(189, 290);
		host.waitSeconds(1);
		assertEquals(26, at(scene, 407, 170).getCurrentTileIndex());
		host.tap(58, 413);
		host.waitSeconds(1);
		host.tap(190, 395);
		host.waitSeconds(1);
		assertEquals(4, at(scene, 0, 0).getCurrentTileIndex());

		host.tap(58, 302);
		host.waitSeconds(1);
		host.tap(190, 80);
		host.waitSeconds(1);
		// The index of the scene's last child right after the fruit is placed; it is taken before
		// the drag so the later checks watch that same sprite.
		final int placed = scene.getChildCount() - 1;
		assertEquals(18, at(scene, 300, 350).getCurrentTileIndex());
		host.drag(350, 400, 715, 445);
		assertTrue(scene.getChildByIndex(placed).isVisible());
		// The fruit is still visible right after the drop and hidden a second later.
		host.waitSeconds(1);
		assertFalse(scene.getChildByIndex(placed).isVisible());

		host.tap(700, 106);
		host.waitSeconds(2.5);
		// at fails unless a child sits at (10000, 10000), far off the 800x480 screen, once the
		// arrow has been tapped.
		assertEquals(10000, at(scene, 10000, 10000).getX(), 0);
		// The four result buttons stand in one column at x 60.
		for (final float y : new float[] { 25, 135, 245, 355 }) {
			assertTrue(at(scene, 60, y).isVisible());
		}
	}

	@Test
	public void panelsFruitAndArrowWorkInBothDecoratingScenes() throws Exception {
		final Host host = Flows.toDecorating();
		assertOn(host, Decorating.class, SceneType.Decorating);
		decorate(host, 1);

		final Host other = Flows.toDecorating2();
		assertOn(other, Decorating_2.class, SceneType.Decorating_2);
		decorate(other, 1);
	}

	@Test
	public void saveShareMoreAndEatTheDecoratedPop() throws Exception {
		final Host host = Flows.toDecorating();
		final Decorating decorating = (Decorating) host.scene();
		final File saved = new File(Environment.getExternalStorageDirectory(), "Frozen Ice Pop Maker/IcePop.png");
		final File toEat = new File(Environment.getExternalStorageDirectory(), "EatingFolder/image_to_eat.png");
		host.tap(700, 106);
		host.waitSeconds(2.5);
		// Drops earlier toasts so that the save check sees only its own toast.
		host.newToasts();

		host.tap(115, 80);
		host.waitSeconds(1);
		// The saved PNG is as big as the whole camera view.
		assertEquals(Arrays.asList(800, 480), pngSize(saved));
		assertEquals(Collections.singletonList("Image Save in SD Card in Frozen Ice Pop Maker Directory"), host.newToasts());

		host.tap(115, 190);
		host.waitSeconds(1);
		// Share goes through a chooser whose inner ACTION_SEND intent carries the saved file's Uri
		// as its stream.
		final Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));

		host.tap(115, 410);
		host.waitSeconds(1);
		assertEquals(Uri.parse("market://search?q=samplestudio&hl=en"),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());

		host.tap(115, 300);
		host.waitSeconds(1.5);
		// The picture saved for eating is 650 by 480.
		assertEquals(Arrays.asList(650, 480), pngSize(toEat));
		assertEquals(Collections.singletonList("Start Eating"), host.newToasts());
		for (int i = 0; i < decorating.eating_Item_ArrayList.size(); i++) {
			assertFalse(decorating.eating_Item_ArrayList.get(i).isVisible());
		}
		assertEquals(View.VISIBLE, host.game.img.getVisibility());
		assertNotNull(host.game.img.getDrawable());
		// img is now visible over the engine, so this tap reaches bite, which plays the sound
		// because soundInfo is unset in this launch.
		host.tap(400, 200);
		assertTrue(SoundClass.getInstance().eat_sound.isPlaying());
	}

	@Test
	public void moreOpensTheWebPageWhenNoStoreAppIsThere() throws Exception {
		final ComponentName browser = new ComponentName("org.example.browser", "Browser");
		final IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("http");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
		// With activity checks on, startActivity throws when nothing handles an intent, so only
		// the http filter of the browser added above can take the link.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

		final Host host = Flows.toDecorating();
		host.tap(700, 106);
		host.waitSeconds(2.5);
		host.tap(115, 410);
		host.waitSeconds(1);
		assertEquals(Uri.parse("http://play.google.com/store/search?q=samplestudio&hl=en"),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
	}

	/**
	 * A PNG starts with an 8-byte signature and the IHDR chunk's 4-byte length and 4-byte type, so
	 * after 16 bytes come the width and height as big-endian ints.
	 */
	private static List<Integer> pngSize(final File png) throws IOException {
		try (DataInputStream in = new DataInputStream(new FileInputStream(png))) {
			in.skipBytes(16);
			return Arrays.asList(in.readInt(), in.readInt());
		}
	}
}

package com.bravevel.ice.pop.maker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.bravevel.ice.pop.maker.scene.SoundClass;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The Android host of the game under Robolectric: launches Game, lets game time pass, and hands
 * the activity's window taps, drags and the back key as a player would. It holds no game logic.
 */
public class Host {
	/** Length in ms that the media player gives each clip, so sounds play and end. */
	static final int CLIP_MILLIS = 500;
	/**
	 * The looping theme is long: Robolectric's media player doubles its pending events each time a
	 * looping clip starts over.
	 */
	static final int THEME_MILLIS = 120_000;

	public final Game game;
	private int toastsSeen;

	private Host() throws IOException {
		final long themeOffset;
		try (AssetFileDescriptor theme = RuntimeEnvironment.getApplication().getAssets().openFd("mfx/themeSound.ogg")) {
			themeOffset = theme.getStartOffset();
		}
		DataSource.setFileDescriptorTransform((fileDescriptor, offset) -> "asset at " + offset);
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(
				dataSource.equals(DataSource.toDataSource("asset at " + themeOffset)) ? THEME_MILLIS : CLIP_MILLIS, 0));
		game = Robolectric.buildActivity(Game.class).setup().get();
	}

	public static Host launch() throws IOException {
		return new Host();
	}

	public void waitSeconds(final double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	public void tap(final float x, final float y) {
		final long downTime = SystemClock.uptimeMillis();
		touch(downTime, MotionEvent.ACTION_DOWN, x, y);
		waitSeconds(0.05);
		touch(downTime, MotionEvent.ACTION_UP, x, y);
		waitSeconds(0.05);
	}

	/** Down at the first point, moves of at most 10 px, up at the second. */
	public void drag(final float x1, final float y1, final float x2, final float y2) {
		final long downTime = SystemClock.uptimeMillis();
		touch(downTime, MotionEvent.ACTION_DOWN, x1, y1);
		final int steps = Math.max(1, (int) Math.ceil(Math.hypot(x2 - x1, y2 - y1) / 10));
		for (int i = 1; i <= steps; i++) {
			waitSeconds(0.016);
			touch(downTime, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
		}
		touch(downTime, MotionEvent.ACTION_UP, x2, y2);
		waitSeconds(0.05);
	}

	public void back() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		waitSeconds(0.05);
	}

	private void touch(final long downTime, final int action, final float x, final float y) {
		final MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		game.dispatchTouchEvent(event);
		event.recycle();
	}

	public Scene scene() {
		return game.getEngine().getScene();
	}

	/** The text of each toast shown since the last call. */
	public List<String> newToasts() {
		final List<String> toasts = new ArrayList<>();
		for (; toastsSeen < ShadowToast.shownToastCount(); toastsSeen++) {
			toasts.add(ShadowToast.getTextOfLatestToast());
		}
		return toasts;
	}

	/** Each activity started since the last call: action and data, for a chooser its inner intent's action and stream. */
	public List<String> newActivities() {
		final List<String> started = new ArrayList<>();
		for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
			if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
				final Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
				started.add("chooser " + inner.getAction() + " " + inner.getParcelableExtra(Intent.EXTRA_STREAM));
			} else {
				started.add(intent.getAction() + " " + intent.getData());
			}
		}
		return started;
	}

	/** The names of SoundClass's clips that are playing. */
	public List<String> playing() throws IllegalAccessException {
		final List<String> names = new ArrayList<>();
		for (final Field field : SoundClass.class.getFields()) {
			final Object clip = field.get(SoundClass.getInstance());
			if (clip instanceof Music && ((Music) clip).isPlaying()) {
				names.add(field.getName());
			}
		}
		return names;
	}

	/** The visible entities of the scene on screen and of the HUD, one a line, indented by depth. */
	public String show() {
		final StringBuilder out = new StringBuilder();
		describe(scene(), 0, out);
		describe(game.hud, 0, out);
		return out.toString();
	}

	private static void describe(final Entity entity, final int depth, final StringBuilder out) {
		if (!entity.isVisible()) {
			return;
		}
		final Class<?> type = entity.getClass().isAnonymousClass() ? entity.getClass().getSuperclass() : entity.getClass();
		out.append("  ".repeat(depth)).append(type.getSimpleName())
				.append(String.format(" x=%.0f y=%.0f w=%.0f h=%.0f", entity.getX(), entity.getY(), entity.getWidth(), entity.getHeight()));
		if (entity instanceof AnimatedSprite) {
			out.append(" tile=").append(((AnimatedSprite) entity).getCurrentTileIndex());
		}
		out.append('\n');
		for (int i = 0; i < entity.getChildCount(); i++) {
			describe(entity.getChildByIndex(i), depth + 1, out);
		}
	}
}

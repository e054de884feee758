/*
 * Holds the game's music clips in one instance, created when the class loads and reached through
 * getInstance. load_game_sound must run after ResourceManager has its activity and engine, because
 * each clip is created through the engine's music manager; until then the clip fields are null.
 */
package com.bravevel.ice.pop.maker.scene;

import com.bravevel.ice.pop.maker.manager.ResourceManager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.util.debug.Debug;

public class SoundClass {
	/**
	 * Created when the class loads, so getInstance never returns null.
	 */
	public static SoundClass instance = new SoundClass();
	public Music camera_sound,theme_music, eat_sound, click_sound, waterSound,eggCrashSound,next_sound,fireSound;
	public static SoundClass getInstance() {
		return instance;
	}

	public ResourceManager getResourceManager() {
		return ResourceManager.getInstance();
	}

	public void load_game_sound() {
		// The asset names below resolve under mfx/ in the app's assets.
		MusicFactory.setAssetBasePath("mfx/");
		// One try covers every load: an IOException on any clip stops the rest, leaving that field
		// and later ones null, and the error is only logged.
		try {
			theme_music = MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(), getResourceManager().activity, "themeSound.ogg");
			// The theme repeats endlessly at 70% volume.
			theme_music.setLooping(true);
			theme_music.setVolume(0.7f);
			
			next_sound = MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(), getResourceManager().activity, "ting.ogg");
			
			camera_sound = MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(), getResourceManager().activity, "img_cap_sound.mp3");
			
			eat_sound = MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(), getResourceManager().activity, "eat.ogg");			
			
			click_sound = MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(), getResourceManager().activity, "click.mp3");
			
			waterSound = MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(), getResourceManager().activity, "waterSound.mp3");
		} catch (final IOException e) {  

			Debug.e(e);
		}
	}
}

/*
 * Builds the title screen: a background, a logo and a play button that pop in with bounce
 * animations, a sound toggle backed by the soundInfo preference, and an off-screen
 * quit-confirmation overlay. createMenuScene builds everything and attaches the overlay last so it
 * draws above the rest. Touch areas are tested front to back and each handler returns true, so the
 * newest area under a finger takes the touch. The play button leads to the flavour selection
 * scene, and appearDialog slides the overlay in.
 */
package com.bravevel.ice.pop.maker.scene;

import com.bravevel.ice.pop.maker.manager.ResourceManager;
import com.bravevel.ice.pop.maker.manager.SceneManager;
import com.bravevel.ice.pop.maker.tp_file.MenuScene_tp;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseBounceIn;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class MenuScene extends Scene {

	private TextureRegion bgRegion;
	Sprite Bg, start_btn, start_btn2, logo, sound_on, sound_off;

	AnimatedSprite transImg, dialog;
	AnimatedSprite yesButton, noButton;
	TiledTextureRegion dialogueRegion;

	public void createMenuScene() {
		
		ResMgr().activity.showStartAp();
		setOnAreaTouchTraversalFrontToBack();
		// Tiles 4, 2, 3 and 0 of this region supply the backdrop, panel, yes and no images in
		// dialog().
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[] { 0 }, 5);
		Bg();
		dialog();
	}

	private void Bg() {
		bgRegion = ResourceManager.getInstance().getSimpleRegion(800, 480,	"gfx/scene_menuScene/bg.png");
		Bg = new Sprite(0, 0, 800, 480, bgRegion, ResourceManager.getInstance().vbom);
		attachChild(Bg);

		start_btn = new Sprite(330, 300,150, 150, ResourceManager.getInstance().menuSceneRegion[MenuScene_tp.PLAY_BTN_ID],ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent touchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (touchEvent.isActionDown()) {
					// Unregistering on the first tap stops the flavour scene from being created
					// twice.
					unregisterTouchArea(start_btn);
					SceneManager.getInstance().createSelectFlavourScene();
					// soundInfo 1 means muted; 0 (never set) and 2 let the sound play.
					if(ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1){
						SoundClass.getInstance().next_sound.play();
					}
				}
				return true;
			}
		};
		attachChild(start_btn);
		registerTouchArea(start_btn);
		// Two modifiers run together. The first keeps the button at scale 0 for 3 s, then grows it
		// to full size over 1 s with a bounce. The second loops a 3 s pause and a 1 s full turn,
		// so the button spins once every 4 s.
		start_btn.setScale(0);
		start_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(3),	new ScaleModifier(1, 0f, 1f, EaseBounceOut.getInstance())));
		start_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new DelayModifier(3),							new RotationModifier(1, 0f, 360f))));

		logo = new Sprite(250, 30,ResourceManager.getInstance().menuSceneRegion[MenuScene_tp.LOGO_ID],	ResourceManager.getInstance().vbom);
		attachChild(logo);
		// Pops in after 1.7 s, ahead of the play button at 3 s.
		logo.setScale(0);
		logo.registerEntityModifier(new SequenceEntityModifier(							new DelayModifier(1.7f),										new ScaleModifier(1, 0f, 1f, EaseBounceOut.getInstance())));

		// sound_on and sound_off sit at the same point. Exactly one of them is visible and
		// registered at a time, and each press swaps them.
		sound_on = new Sprite(55, 300,																	ResourceManager.getInstance().menuSceneRegion[MenuScene_tp.SOUND_ON_ID],															ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent touchEvent,																			float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (touchEvent.isActionDown()) {
					
					//sound off
					ResMgr().activity.getEditor().putInt("soundInfo", 1);
					ResMgr().activity.getEditor().commit();
					SoundClass.getInstance().theme_music.pause();
					
					registerTouchArea(sound_off);
					unregisterTouchArea(sound_on);
					sound_off.setVisible(true);
					sound_on.setVisible(false);
				}
				return true;
			}
		};
		attachChild(sound_on);
		// Only the on icon spins, one full turn every 2 s.
		sound_on.registerEntityModifier(new LoopEntityModifier(new RotationModifier(2, 0f, 360f)));

		sound_off = new Sprite(55, 300,								ResourceManager.getInstance().menuSceneRegion[MenuScene_tp.SOUND_OFF_ID],															ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent touchEvent,																			float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (touchEvent.isActionDown()) {
					//sound on
					ResMgr().activity.getEditor().putInt("soundInfo", 2);
					ResMgr().activity.getEditor().commit();
					SoundClass.getInstance().theme_music.play();
					
					registerTouchArea(sound_on);
					unregisterTouchArea(sound_off);
					sound_on.setVisible(true);
					sound_off.setVisible(false);
				}
				return true;
			}
		};
		attachChild(sound_off);
		sound_off.setVisible(false);

		// Unset (0) or 2 starts with sound on; 1, or any other value, starts with the off icon
		// shown and registered.
		if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) == 0 || ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) == 2) {
			sound_on.setVisible(true);
			registerTouchArea(sound_on);
		} else {
			sound_on.setVisible(false);
			sound_off.setVisible(true);
			registerTouchArea(sound_off);
		}

	}
	
	
	

	/**
	 * Slides the overlay from x 801 to 0 in 0.2 s with a bounce. It also works after "no" has
	 * parked the overlay at -810, bringing it back in from the right.
	 */
	public void appearDialog() {
		transImg.setScale(1f);
		dialog.clearEntityModifiers();
		transImg.registerEntityModifier(new MoveXModifier(0.2f, 801, 0,EaseBounceIn.getInstance()));
		MenuScene.this.setOnAreaTouchTraversalFrontToBack();
		// Brought to the front of the touch areas, above those registered since dialog(), so they
		// can take no touch through the overlay.
		for (AnimatedSprite area : new AnimatedSprite[] { transImg, yesButton, noButton }) {
			unregisterTouchArea(area);
			registerTouchArea(area);
		}
	}

	private void dialog() {
		// Full-screen 800x480 overlay starting at x 801, just past the right edge, so it is out of
		// view. Its handler returns true for every event, so while on screen it blocks touches to
		// the buttons behind it.
		transImg = new AnimatedSprite(801, 0, 800, 480,dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

				}
				return true;
			}
		};
		attachChild(transImg);
		registerTouchArea(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });

		dialog = new AnimatedSprite(140, 100, 549, 378, dialogueRegion,ResMgr().vbom);
		// The panel and buttons are positioned relative to transImg and travel with it.
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });

		yesButton = new AnimatedSprite(80, 185, 174, 81, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					// Confirming quits by ending the whole process.
					System.exit(0);
					
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(300, 185, 174, 81, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Moves the overlay to x -810, past the left edge. It stays registered there,
					// but touches on the 800-wide screen no longer reach it.
					transImg.registerEntityModifier(new MoveXModifier(0.2f, 0,-810));
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });

	}

	
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
	
}

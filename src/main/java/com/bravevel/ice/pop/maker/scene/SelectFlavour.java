/*
 * Builds the flavour-picking screen: a background, two flavour buttons that bounce in from off the
 * left edge, and the same hidden exit dialog as the bottle screen, all created by
 * createSelectFlavour, which must run before appearDialog. Each button is one-shot: its first tap
 * unregisters it and asks SceneManager to build the next scene, the blender mixing scene or the
 * fruit choice scene, with a click sound unless soundInfo equals 1. appearDialog slides the
 * overlay in from the right; its yes button ends the process and its no button slides it off to
 * the left.
 */
package com.bravevel.ice.pop.maker.scene;

import com.bravevel.ice.pop.maker.manager.ResourceManager;
import com.bravevel.ice.pop.maker.manager.SceneManager;
import com.bravevel.ice.pop.maker.tp_file.select_Flavour_tp;

import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseBounceIn;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class SelectFlavour extends Scene {

	private TextureRegion bgRegion;

	TiledTextureRegion dialogueRegion;
	

	Sprite Bg;
	Sprite strawberry_btn, freshFruite_btn, creamy_btn;
	AnimatedSprite transImg, dialog, yesButton, noButton;

	
	public SelectFlavour() {
	}

	public void createSelectFlavour() {

		// Newest-registered touch areas are tried first; dialog() runs last and nothing registers
		// afterwards, so the overlay and its buttons are checked before the flavour buttons.
		setOnAreaTouchTraversalFrontToBack();
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/dialogue/", "dialog.xml", new int[1], 5);
		ResourceManager.getInstance().activity.admobInterstial();
		Bg();
		otherSprites();
		dialog();
		
	}

	private void Bg() {
		bgRegion = ResourceManager.getInstance().getSimpleRegion(800, 480,
				"gfx/scene_selectFlavour/bg.png");
		Bg = new Sprite(0, 0, 800, 480, bgRegion,
				ResourceManager.getInstance().vbom);
		attachChild(Bg);
	}

	private void otherSprites() {
		// Starts at x -500, off screen, and bounces to x 10 over 0.5 s; the fresh fruit button
		// takes 0.7 s to reach x 490, so the two land one after the other.
		strawberry_btn = new Sprite(-500, 180,
				ResourceManager.getInstance().selectFlavour[select_Flavour_tp.BTN_STRAWBERRY_ID],
				ResourceManager.getInstance().vbom) {
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// Unregistered before the scene change so a second down event cannot start it
					// again.
					unregisterTouchArea(strawberry_btn);
					SceneManager.getInstance().createBlenderMixingScene();
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().click_sound.seekTo(0);
						SoundClass.getInstance().click_sound.play();
					}
				}
				return true;
			}
		};
		attachChild(strawberry_btn);
		registerTouchArea(strawberry_btn);
		strawberry_btn.registerEntityModifier(new MoveXModifier(.5f, -500, 10,
				EaseBounceOut.getInstance()));
		
		
		freshFruite_btn = new Sprite(-500, 180,
				ResourceManager.getInstance().selectFlavour[select_Flavour_tp.BTN_FRESHFRUIT_ID],
				ResourceManager.getInstance().vbom) {
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					unregisterTouchArea(freshFruite_btn);
					SceneManager.getInstance().createChooseFruit();
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().click_sound.seekTo(0);
						SoundClass.getInstance().click_sound.play();
					}
				}
				return true;
			}
		};
		attachChild(freshFruite_btn);
		registerTouchArea(freshFruite_btn);
		freshFruite_btn.registerEntityModifier(new MoveXModifier(.7f, -500, 490,
				EaseBounceOut.getInstance()));
		
		
		
	}

	/************** Dialog ********************/

	public void appearDialog() {
		transImg.setScale(1.0f);

		dialog.clearEntityModifiers();
		transImg.registerEntityModifier(new MoveXModifier(.2f, 801, 0,
				EaseBounceIn.getInstance()));
		// Unlike the bottle screen, the overlay's areas are not re-registered here, since none are
		// registered after dialog().
		setOnAreaTouchTraversalFrontToBack();
	}

	private void dialog() {

		// Same overlay as the bottle screen: parked at x 801, consumes every touch and shows tile
		// 4; dialog, yes and no use tiles 2, 3 and 0.
		transImg = new AnimatedSprite(801, 0, 800, 480, dialogueRegion,
				ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {

				}
				return true;
			}
		};
		attachChild(transImg);
		registerTouchArea(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });

		dialog = new AnimatedSprite(140, 100, 549, 378, dialogueRegion,
				ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });

		yesButton = new AnimatedSprite(80, 185, 174, 81, dialogueRegion,
				ResMgr().vbom) {

			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {

					// Ends the process outright.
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
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// Slides the overlay from 0 to -810, past the left edge, where appearDialog
					// later restarts it from 801.
					transImg.registerEntityModifier(new MoveXModifier(0.2f, 0,
							-810));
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

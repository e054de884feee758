/*
 * Builds the bottle-picking screen: a background, four tappable bottles, a tick marker, a bouncing
 * next arrow and a hidden exit dialog, all made by createSelectBottleScene, which must run before
 * getInstance or appearDialog return anything usable. Tapping a bottle moves the tick under it,
 * stores its index in selectedBottle and arms the arrow. Tapping the arrow asks SceneManager for
 * the next scene and disarms itself. The dialog is an overlay that appearDialog slides in from the
 * right; its yes button ends the process and its no button slides it off to the left. Click and
 * next sounds play unless the soundInfo preference equals 1.
 */
package com.bravevel.ice.pop.maker.scene;

import com.bravevel.ice.pop.maker.manager.ResourceManager;
import com.bravevel.ice.pop.maker.manager.SceneManager;
import com.bravevel.ice.pop.maker.tp_file.SelectBottle_tp;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseBounceIn;

public class SelectBottleScene extends Scene {

	private TextureRegion bgRegion;
	int selectedBottle;
	String flag;

	TiledTextureRegion dialogueRegion;

	Sprite Bg;
	Sprite blueberry_bottle, grape_bottle, orange_bottle,
			pinklemon_bottle, selectBottle_title, tick, next_arrow;
	AnimatedSprite transImg, dialog, yesButton, noButton;
	/**
	 * Set only by createSelectBottleScene, so it stays null until that runs and then points at the
	 * most recently built scene.
	 */
	public static SelectBottleScene instance;
	public SelectBottleScene() {
	}

	public void createSelectBottleScene() {
		// Touch areas are tried newest-registered first, so the dialog's areas, registered last
		// here, are checked before the bottles.
		setOnAreaTouchTraversalFrontToBack();
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/dialogue/", "dialog.xml", new int[1], 5);

		instance = this;
		// Bg must run before bottles because it creates next_arrow, and dialog runs last so the
		// overlay is attached, and drawn, above every other sprite.
		Bg();
		bottles();
		otherSprites();
		dialog();
		ResourceManager.getInstance().activity.admobInterstial();
	}

	public static SelectBottleScene getInstance() {
		return instance;
	}

	private void Bg() {
		bgRegion = ResourceManager.getInstance().getSimpleRegion(800, 480,
				"gfx/scene_SelectBottle/bg.png");
		Bg = new Sprite(0, 0, 800, 480, bgRegion,
				ResourceManager.getInstance().vbom);
		attachChild(Bg);

		// Not registered as a touch area here; only a bottle tap registers it, so the hidden arrow
		// ignores taps until a bottle is picked.
		next_arrow = new Sprite(670, 230,
				ResourceManager.getInstance().selectBottleRegion[SelectBottle_tp.NEXT_ID],
				ResourceManager.getInstance().vbom) {
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					SceneManager.getInstance().createSelectStyle_2();
					// Unregistered after one tap so repeated taps cannot ask SceneManager for the
					// next scene twice; a new bottle pick re-arms it.
					unregisterTouchArea(next_arrow);
					// A stored soundInfo of 1 mutes sounds; the default of 0 when the key is
					// absent leaves them on.
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();
					}
				}
				return true;
			}
		};
		attachChild(next_arrow);
		next_arrow.setVisible(false);
		// The loop starts the arrow at x 640 rather than the 670 given above, moves it to 660 in
		// 0.2 s and back in 0.4 s, without end.
		next_arrow.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(
						new MoveXModifier(.2f, 640f, 660f),
						new MoveXModifier(.4f, 660, 640))));
	}

	private void otherSprites() {

		selectBottle_title = new Sprite(80, 50,
				ResourceManager.getInstance().selectBottleRegion[SelectBottle_tp.CHOOSE_JUICE_ID],
				ResourceManager.getInstance().vbom);
		attachChild(selectBottle_title);

		// Starts at x -120, off the left edge, until a bottle tap moves it to y 350 under that
		// bottle.
		tick = new Sprite(-120, 120,
				ResourceManager.getInstance().selectBottleRegion[SelectBottle_tp.TICK_ID],
				ResourceManager.getInstance().vbom);
		attachChild(tick);
	}

	private void bottles() {

		blueberry_bottle = new Sprite(110, 150,
				ResourceManager.getInstance().selectBottleRegion[SelectBottle_tp.BLUEBERRY_CLOSE_ID],
				ResourceManager.getInstance().vbom) {
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					tick.setPosition(110, 350);
					next_arrow.setVisible(true);
					// Unregistered first, so picking again leaves one registration that the arrow's own
					// unregister removes.
					unregisterTouchArea(next_arrow);
					registerTouchArea(next_arrow);
					// selectedBottle records the pick: 0 blueberry, 1 grape, 2 orange, 3 pinklemon.
					selectedBottle = 0;
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().click_sound.seekTo(0);
						SoundClass.getInstance().click_sound.play();
					}

				}
				// Returning true consumes every touch on the bottle, not only the down event.
				return true;
			}
		};
		attachChild(blueberry_bottle);
		registerTouchArea(blueberry_bottle);
		
		grape_bottle = new Sprite(260, 150,
				ResourceManager.getInstance().selectBottleRegion[SelectBottle_tp.GRAPE_CLOSE_ID],
				ResourceManager.getInstance().vbom) {
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					tick.setPosition(300, 350);
					next_arrow.setVisible(true);
					unregisterTouchArea(next_arrow);
					registerTouchArea(next_arrow);
					selectedBottle = 1;
					
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().click_sound.seekTo(0);
						SoundClass.getInstance().click_sound.play();
					}

				}
				return true;
			}
		};
		attachChild(grape_bottle);
		registerTouchArea(grape_bottle);
		
		orange_bottle = new Sprite(410, 150,
				ResourceManager.getInstance().selectBottleRegion[SelectBottle_tp.ORANGE_CLOSE_ID],
				ResourceManager.getInstance().vbom) {
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					tick.setPosition(450, 350);
					next_arrow.setVisible(true);
					unregisterTouchArea(next_arrow);
					registerTouchArea(next_arrow);
					selectedBottle = 2;
					
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().click_sound.seekTo(0);
						SoundClass.getInstance().click_sound.play();
					}

				}
				return true;
			}
		};
		attachChild(orange_bottle);
		registerTouchArea(orange_bottle);
		
		pinklemon_bottle = new Sprite(560, 150,
				ResourceManager.getInstance().selectBottleRegion[SelectBottle_tp.PINKLEMON_CLOSE_ID],
				ResourceManager.getInstance().vbom) {
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					tick.setPosition(550, 350);
					next_arrow.setVisible(true);
					unregisterTouchArea(next_arrow);
					registerTouchArea(next_arrow);
					selectedBottle = 3;
					
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().click_sound.seekTo(0);
						SoundClass.getInstance().click_sound.play();
					}

				}
				return true;
			}
		};
		attachChild(pinklemon_bottle);
		registerTouchArea(pinklemon_bottle);
		

	}

	/************** Dialog ********************/

	public void appearDialog() {
		// Resets the overlay's scale, then slides it from just past the right edge (x 801) to 0
		// over 0.2 s; it restarts from 801 even after the no button left it at -810.
		transImg.setScale(1.0f);

		dialog.clearEntityModifiers();
		transImg.registerEntityModifier(new MoveXModifier(.2f, 801, 0,
				EaseBounceIn.getInstance()));
		setOnAreaTouchTraversalFrontToBack();
		// Brought to the front of the touch areas, above those registered since dialog(), so they
		// can take no touch through the overlay.
		for (AnimatedSprite area : new AnimatedSprite[] { transImg, yesButton, noButton }) {
			unregisterTouchArea(area);
			registerTouchArea(area);
		}
	}

	private void dialog() {

		// Full-screen overlay parked off the right edge; its handler consumes every touch so
		// nothing beneath reacts while it covers the screen.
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
		// A one-frame animation that holds tile 4 of the dialogue region; dialog and the two
		// buttons pick tiles 2, 3 and 0 the same way.
		transImg.animate(new long[] { 1 }, new int[] { 4 });

		dialog = new AnimatedSprite(140, 100, 549, 378, dialogueRegion,
				ResMgr().vbom);
		// dialog is a child of transImg and the buttons are children of dialog, so their
		// coordinates are relative and the whole group moves with the overlay's slide.
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });

		yesButton = new AnimatedSprite(80, 185, 174, 81, dialogueRegion,
				ResMgr().vbom) {

			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {

					// Ends the whole process at once, without going through SceneManager.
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
					// Slides the overlay from 0 to -810, off the left edge; its touch areas stay
					// registered there.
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

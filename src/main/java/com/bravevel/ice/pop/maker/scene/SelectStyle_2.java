/*
 * Builds an 800 x 480 scene in which the player taps one of three styles, drags the bottle picked
 * in an earlier scene onto a hidden pour spot, sees a syrup layer fade in over the chosen style,
 * then drags the bowl onto a hidden stick spot, after which a bobbing arrow leads to the next
 * scene. Each stage unlocks the next from a modifier-finished listener or from a collision in a
 * drag handler, so touch areas are registered only when their stage begins. State passes through
 * fields: a style tap sets styleCode, allStyles turns styleCode and the earlier bottle pick into
 * syrupFrame, and the dropping animation reads that frame. A separate yes/no overlay is built at
 * setup and stays parked off screen until appearDialog slides it in.
 */
package com.bravevel.ice.pop.maker.scene;

import com.bravevel.ice.pop.maker.manager.ResourceManager;
import com.bravevel.ice.pop.maker.manager.SceneManager;
import com.bravevel.ice.pop.maker.tp_file.selectStyle_2_tp;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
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
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceIn;

/**
 * Every sprite field below is built by createSelectStyle_2_Scene and its helpers and is null until
 * then, so no other method here may be called before it.
 */
public class SelectStyle_2 extends Scene {

	/**
	 * Static singleton: getInstance returns whatever createSelectStyle_2_Scene last stored, and
	 * null before it has run.
	 */
	public static SelectStyle_2 instance;
	Sprite Bg;
	private TextureRegion bgRegion;
	Sprite next_arrow;
	Sprite bowl_1, bowl_2, bowl_3, bowl_4;
	Sprite bowl_1_cover, bowl_2_cover, bowl_3_cover, bowl_4_cover;
	Sprite style_1, style_2, style_3, stick;
	Sprite style_1_cover, style_2_cover, style_3_cover;
	Sprite blueberry_bottle, grape_bottle, orange_bottle, pinklemon_bottle;
	Sprite blueberry_in_bowl, kheera_in_bowl, strawberry_in_bowl;
	private TiledTextureRegion fruitsBowlRegion;
	private AnimatedSprite fruitsBowl_AnimatedSprite;
	private TiledTextureRegion bottleRegion;
	private AnimatedSprite bottle_AnimatedSprite;
	private TiledTextureRegion rotate_bottleRegion;
	private AnimatedSprite rotate_Bottle_AnimatedSprite;
	private TiledTextureRegion droppingRegion;
	private AnimatedSprite dropping_AnimatedSprite;
	/**
	 * Frame index for the dropping sprite, 0..11, set by allStyles from the style and bottle. For
	 * example, style 2 (styleCode 5) with bottle 2 gives 6.
	 */
	int syrupFrame;
	/**
	 * Stays 0 until a style is tapped, then holds 1, 5 or 9 for style 1, 2 or 3; these are the
	 * values allStyles matches on.
	 */
	int styleCode = 0;
	/**
	 * Taken from the earlier scenes' singletons at setup; only their selectedBottle and
	 * selectedBowl values are read here, always as tile indices.
	 */
	public SelectBottleScene selectBottle;
	public ChooseFruiteScene chooseFruite;
	/**
	 * Only the sprite that matches both styleCode and the bottle pick is ever attached; the other
	 * eleven are built and left detached.
	 */
	Sprite style1_syrup1, style1_syrup2, style1_syrup3, style1_syrup4,
			style2_syrup1, style2_syrup2, style2_syrup3, style2_syrup4,
			style3_syrup1, style3_syrup2, style3_syrup3, style3_syrup4;
	/**
	 * As with the syrups, only the fruit that matches the bowl pick is attached.
	 */
	Sprite watermelon, blueberry, kiwi;
	TiledTextureRegion dialogueRegion;
	/**
	 * transImg is the full-screen overlay; dialog is its child and the two buttons are children of
	 * dialog, so moving transImg moves all four together.
	 */
	AnimatedSprite dialog, transImg, noButton;
	AnimatedSprite yesButton;

	/**
	 * Attach order is draw order: background, styles, stick, the four animations, the style covers
	 * over the styles, and the dialog last so it sits on top of everything. selectBottle.selectedBottle and
	 * chooseFruite.selectedBowl must already hold the earlier scenes' picks, because bottles, bowls and
	 * allStyles read them as frame indices.
	 */
	public void createSelectStyle_2_Scene() {
		ResourceManager.getInstance().activity.admobInterstial();
		instance = this;
		selectBottle = SelectBottleScene.getInstance();
		chooseFruite = ChooseFruiteScene.getInstance();

		// Areas registered later are tested first, and every touch handler in this scene returns
		// true, so one touch is handled by the topmost area it lands on and goes no further.
		this.setOnAreaTouchTraversalFrontToBack();
		// Must be loaded before dialog() runs, because all four overlay sprites draw from this
		// region.
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/dialogue/", "dialog.xml", new int[1], 5);

		// The style handlers reach the covers and animated sprites that are built further down;
		// that works only because those handlers run on a touch, after this method has finished.
		Bg();
		style_1();
		style_2();
		style_3();
		stick();
		Animation("fruitsBowl_Anim");
		Animation("bottleAnim");
		Animation("rotate_bottleAnim");
		Animation("dropping_Anim");
		style_covers();
		dialog();
	}

	public static SelectStyle_2 getInstance() {
		return instance;
	}

	private void Bg() {
		bgRegion = ResourceManager.getInstance().getSimpleRegion(800, 480,
				"gfx/scene_SelectStyle_2/bg.png");
		// Sized to the full 800 x 480 scene; the overlay's parking spot at x 801 is just past its
		// right edge.
		Bg = new Sprite(0, 0, 800, 480, bgRegion, ResourceManager.getInstance().vbom);
		this.attachChild(Bg);
		
		// Created at x 670, but the loop registered below drives x between 640 and 660 from its
		// first update. The arrow stays hidden and untouchable until the bowl has finished
		// tipping.
		next_arrow = new Sprite(670, 230,
				ResourceManager.getInstance().selectStyle_2_Region[selectStyle_2_tp.NEXT_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float touchX,
					float touchY) {
				if (e.isActionDown()) {
					// Unregistered before the scene change, so a second down event cannot start
					// the next scene twice.
					unregisterTouchArea(next_arrow);
					SceneManager.getInstance().createFreezeIce_2();
					// Sound plays unless the stored soundInfo is 1; a missing key reads as 0, so
					// sound is on by default.
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1)
						SoundClass.getInstance().next_sound.play();
				}
				return true;
			}
		};
		this.attachChild(next_arrow);
		next_arrow.setVisible(false);
		// One bob takes 0.6 s: 0.2 s moving right from 640 to 660, then 0.4 s back, repeating with
		// no end.
		next_arrow.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(0.2f, 640, 660),
						new MoveXModifier(0.4f, 660, 640))));
	}

	private void stick() {
		// Hidden, but collidesWith in the bowl's drag handler still tests against its bounds at
		// (340, 140), so this spot is where the bowl must be dropped.
		stick = new Sprite(340, 140,
				ResourceManager.getInstance().selectStyle_2_Region[selectStyle_2_tp.STICKS_ID],
				ResourceManager.getInstance().vbom);
		this.attachChild(stick);
		stick.setVisible(false);
	}

	private void style_1() {

		// All three style handlers follow one pattern: lock the tapped style, set styleCode, park the
		// other styles and their covers far off screen, slide the chosen one to about x 295 over 1
		// s, then show the bottle and bowl.
		style_1 = new Sprite(100, 198,
				ResourceManager.getInstance().selectStyle_2_Region[selectStyle_2_tp.STYLE_1_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float touchX,
					float touchY) {

				if (e.isActionDown()) {
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						// Rewinding first makes a quick second tap restart the click from its
						// beginning.
						SoundClass.getInstance().click_sound.seekTo(0);
						SoundClass.getInstance().click_sound.play();
					}
					// Unregistering only this style keeps a second tap from re-running the
					// handler; the other two stay registered, and moving them to 100000 is what
					// puts them beyond any touch.
					unregisterTouchArea(style_1);
					// Example: tapping style 1 and having picked bottle 2 later makes allStyles
					// choose syrupFrame 2.
					styleCode = 1;

					style_2_cover.setPosition(100000, 100000);
					style_2.setPosition(100000, 100000);
					style_3.setPosition(100000, 100000);
					style_3_cover.setPosition(100000, 100000);
					// The cover slides in step with its style over the same 1 s, so it stays drawn
					// over it.
					style_1_cover.registerEntityModifier(new MoveXModifier(1,
							100, 294));
					style_1.registerEntityModifier(new MoveXModifier(1, 100,
							294, new IEntityModifierListener() {

								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
									// The bottle and bowl appear only after the slide ends, so
									// neither can be dragged while the style is still moving.
									bottles();
									bowls();
								}
							}));
				}
				return true;
			}
		};
		this.attachChild(style_1);
		registerTouchArea(style_1);
	}

	private void style_2() {

		style_2 = new Sprite(298, 198,
				ResourceManager.getInstance().selectStyle_2_Region[selectStyle_2_tp.STYLE_2_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float touchX,
					float touchY) {

				if (e.isActionDown()) {
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().click_sound.seekTo(0);
						SoundClass.getInstance().click_sound.play();
					}
					unregisterTouchArea(style_2);
					// Example: style 2 with bottle 1 later gives syrupFrame 5.
					styleCode = 5;

					style_1.setPosition(100000, 100000);
					style_3.setPosition(100000, 100000);
					style_1_cover.setPosition(100000, 100000);
					style_3_cover.setPosition(100000, 100000);
					// Both from and to are 296, so style 2 holds still for 1 s; the listener still
					// fires at the end, giving the same delay before the bottle shows.
					style_2_cover.registerEntityModifier(new MoveXModifier(1,
							296, 296));
					style_2.registerEntityModifier(new MoveXModifier(1, 296,
							296, new IEntityModifierListener() {

								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
									bottles();
									bowls();
								}
							}));
				}
				return true;
			}
		};
		this.attachChild(style_2);
		registerTouchArea(style_2);
	}

	private void style_3() {

		style_3 = new Sprite(500, 200,
				ResourceManager.getInstance().selectStyle_2_Region[selectStyle_2_tp.STYLE_3_ID],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float touchX,
					float touchY) {

				if (e.isActionDown()) {
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().click_sound.seekTo(0);
						SoundClass.getInstance().click_sound.play();
					}
					unregisterTouchArea(style_3);
					// Example: style 3 with bottle 3 gives syrupFrame 11, the last dropping tile.
					styleCode = 9;

					style_1.setPosition(100000, 100000);
					style_2.setPosition(100000, 100000);
					style_2_cover.setPosition(100000, 100000);
					style_1_cover.setPosition(100000, 100000);
					style_3_cover.registerEntityModifier(new MoveXModifier(1,
							500, 295));
					style_3.registerEntityModifier(new MoveXModifier(1, 500,
							295, new IEntityModifierListener() {

								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
									bottles();
									bowls();
								}
							}));
				}
				return true;
			}
		};
		this.attachChild(style_3);
		registerTouchArea(style_3);
	}

	private void style_covers() {
		// Attached after the styles and the animated sprites, so each cover draws over its style;
		// each is created 10 px below its style's y, such as 208 against 198.
		style_1_cover = new Sprite(100, 208,
				ResourceManager.getInstance().selectStyle_2_Region[selectStyle_2_tp.STYLE_1_COVER_ID],
				ResourceManager.getInstance().vbom);
		this.attachChild(style_1_cover);

		style_2_cover = new Sprite(298, 208,
				ResourceManager.getInstance().selectStyle_2_Region[selectStyle_2_tp.STYLE_2_COVER_ID],
				ResourceManager.getInstance().vbom);
		this.attachChild(style_2_cover);

		style_3_cover = new Sprite(500, 210,
				ResourceManager.getInstance().selectStyle_2_Region[selectStyle_2_tp.STYLE_3_COVER_ID],
				ResourceManager.getInstance().vbom);
		this.attachChild(style_3_cover);
	}

	/**
	 * Shows the bottle picked earlier as one fixed frame and makes it draggable.
	 * selectBottle.selectedBottle must be 0..3, one of the 4 tiles of bottleRegion.
	 */
	private void bottles() {
		bottle_AnimatedSprite.setVisible(true);
		bottle_AnimatedSprite.animate(new long[] { 200L }, new int[] { selectBottle.selectedBottle });
		// Only now does the bottle take touches; before a style is tapped it is both hidden and
		// unregistered.
		registerTouchArea(bottle_AnimatedSprite);
	}

	private void bowls() {
		fruitsBowl_AnimatedSprite.setVisible(true);
		// Replaces the looping three-tile animation with the one tile chosen in the bowl scene.
		// The bowl is not touchable yet; that waits for the syrup fade in allStyles to end.
		fruitsBowl_AnimatedSprite.animate(new long[] { 200L }, new int[] { chooseFruite.selectedBowl });
	}

	/**
	 * Builds all three fruit sprites but attaches only the one matching chooseFruite.selectedBowl. Any
	 * value outside 0..2 attaches nothing.
	 */
	private void Selected_Fruit_bowl() {
		// Attached after setup, so the chosen fruit draws above every sprite built in
		// createSelectStyle_2_Scene.
		watermelon = new Sprite(325, 225,
				ResourceManager.getInstance().selectStyle_2_Region[selectStyle_2_tp.WATERMELON_ID],
				ResourceManager.getInstance().vbom);
		if (chooseFruite.selectedBowl == 0) {
			this.attachChild(watermelon);
			// A 0.001 s fade from 1 to 0.5 sets the fruit to half opacity almost at once; the
			// other two fruits use the same modifier.
			watermelon.registerEntityModifier(new AlphaModifier(0.001f, 1f,
					0.5f));
		}
		blueberry = new Sprite(330, 225,
				ResourceManager.getInstance().selectStyle_2_Region[selectStyle_2_tp.BLUEBERRY_ID],
				ResourceManager.getInstance().vbom);
		if (chooseFruite.selectedBowl == 1) {
			this.attachChild(blueberry);
			blueberry.registerEntityModifier(new AlphaModifier(0.001f, 1f,
					0.5f));
		}
		kiwi = new Sprite(330, 225,
				ResourceManager.getInstance().selectStyle_2_Region[selectStyle_2_tp.KIWI_ID],
				ResourceManager.getInstance().vbom);
		if (chooseFruite.selectedBowl == 2) {
			this.attachChild(kiwi);
			kiwi.registerEntityModifier(new AlphaModifier(0.001f, 1f, 0.5f));
		}
	}

	/**
	 * Builds all twelve syrup sprites but attaches at most one, chosen by style (styleCode 1, 5 or 9)
	 * and bottle (0..3). Region index 4 + syrupFrame and syrupFrame itself both run 0..11. If styleCode is
	 * still 0, nothing is attached and syrupFrame keeps its previous value.
	 */
	private void allStyles() {
		// Every syrup sprite is forced to 120 x 180 at (304, 215), so whichever one is attached
		// covers the same spot over the centred style.
		style1_syrup1 = new Sprite(304, 215,
				120, 180,
				ResourceManager.getInstance().selectStyle_2_Region[selectStyle_2_tp.STYLE1_SYRUP1_ID],
				ResourceManager.getInstance().vbom);
		// Example: styleCode 1 with selectedBottle 0 matches only this block, while styleCode 9
		// with selectedBottle 3 matches only the last one.
		if (styleCode == 1 && selectBottle.selectedBottle == 0) {
			this.attachChild(style1_syrup1);
			syrupFrame = 0;
			// A 3 s fade up to 0.3 alpha. Its end is the only place that hides the pour and makes
			// the bowl pulse and become draggable. The eleven blocks below repeat this with their
			// own region and syrupFrame.
			style1_syrup1.registerEntityModifier(new AlphaModifier(3f, 0f,
					0.3f, new IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							rotate_Bottle_AnimatedSprite.setVisible(false);
							fruitsBowl_AnimatedSprite
									.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
													new ScaleModifier(0.5f, 1f,
															0.9f),
													new ScaleModifier(0.5f,
															0.9f, 1f))));
							registerTouchArea(fruitsBowl_AnimatedSprite);
							dropping_AnimatedSprite.setVisible(false);
						}
					}));
		}
		style1_syrup2 = new Sprite(304, 215,
				120, 180,
				ResourceManager.getInstance().selectStyle_2_Region[selectStyle_2_tp.STYLE1_SYRUP2_ID],
				ResourceManager.getInstance().vbom);
		if (styleCode == 1 && selectBottle.selectedBottle == 1) {
			this.attachChild(style1_syrup2);
			syrupFrame = 1;
			style1_syrup2.registerEntityModifier(new AlphaModifier(3f, 0f,
					0.3f, new IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							rotate_Bottle_AnimatedSprite.setVisible(false);
							fruitsBowl_AnimatedSprite
									.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
													new ScaleModifier(0.5f, 1f,
															0.9f),
													new ScaleModifier(0.5f,
															0.9f, 1f))));
							registerTouchArea(fruitsBowl_AnimatedSprite);
							dropping_AnimatedSprite.setVisible(false);
						}
					}));
		}
		style1_syrup3 = new Sprite(304, 215,
				120, 180,
				ResourceManager.getInstance().selectStyle_2_Region[selectStyle_2_tp.STYLE1_SYRUP3_ID],
				ResourceManager.getInstance().vbom);
		if (styleCode == 1 && selectBottle.selectedBottle == 2) {
			this.attachChild(style1_syrup3);
			syrupFrame = 2;
			style1_syrup3.registerEntityModifier(new AlphaModifier(3f, 0f,
					0.3f, new IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							rotate_Bottle_AnimatedSprite.setVisible(false);
							fruitsBowl_AnimatedSprite
									.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
													new ScaleModifier(0.5f, 1f,
															0.9f),
													new ScaleModifier(0.5f,
															0.9f, 1f))));
							registerTouchArea(fruitsBowl_AnimatedSprite);
							dropping_AnimatedSprite.setVisible(false);
						}
					}));
		}
		style1_syrup4 = new Sprite(304, 215,
				120, 180,
				ResourceManager.getInstance().selectStyle_2_Region[selectStyle_2_tp.STYLE1_SYRUP4_ID],
				ResourceManager.getInstance().vbom);
		if (styleCode == 1 && selectBottle.selectedBottle == 3) {
			this.attachChild(style1_syrup4);
			syrupFrame = 3;
			style1_syrup4.registerEntityModifier(new AlphaModifier(3f, 0f,
					0.3f, new IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							rotate_Bottle_AnimatedSprite.setVisible(false);
							fruitsBowl_AnimatedSprite
									.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
													new ScaleModifier(0.5f, 1f,
															0.9f),
													new ScaleModifier(0.5f,
															0.9f, 1f))));
							registerTouchArea(fruitsBowl_AnimatedSprite);
							dropping_AnimatedSprite.setVisible(false);
						}
					}));
		}
		style2_syrup1 = new Sprite(304, 215,
				120, 180,
				ResourceManager.getInstance().selectStyle_2_Region[selectStyle_2_tp.STYLE2_SYRUP1_ID],
				ResourceManager.getInstance().vbom);
		if (styleCode == 5 && selectBottle.selectedBottle == 0) {
			this.attachChild(style2_syrup1);
			syrupFrame = 4;
			style2_syrup1.registerEntityModifier(new AlphaModifier(3f, 0f,
					0.3f, new IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							rotate_Bottle_AnimatedSprite.setVisible(false);
							fruitsBowl_AnimatedSprite
									.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
													new ScaleModifier(0.5f, 1f,
															0.9f),
													new ScaleModifier(0.5f,
															0.9f, 1f))));
							registerTouchArea(fruitsBowl_AnimatedSprite);
							dropping_AnimatedSprite.setVisible(false);
						}
					}));
		}
		style2_syrup2 = new Sprite(304, 215,
				120, 180,
				ResourceManager.getInstance().selectStyle_2_Region[selectStyle_2_tp.STYLE2_SYRUP2_ID],
				ResourceManager.getInstance().vbom);
		if (styleCode == 5 && selectBottle.selectedBottle == 1) {
			this.attachChild(style2_syrup2);
			syrupFrame = 5;
			style2_syrup2.registerEntityModifier(new AlphaModifier(3f, 0f,
					0.3f, new IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							rotate_Bottle_AnimatedSprite.setVisible(false);
							fruitsBowl_AnimatedSprite
									.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
													new ScaleModifier(0.5f, 1f,
															0.9f),
													new ScaleModifier(0.5f,
															0.9f, 1f))));
							registerTouchArea(fruitsBowl_AnimatedSprite);
							dropping_AnimatedSprite.setVisible(false);
						}
					}));
		}
		style2_syrup3 = new Sprite(304, 215,
				120, 180,
				ResourceManager.getInstance().selectStyle_2_Region[selectStyle_2_tp.STYLE2_SYRUP3_ID],
				ResourceManager.getInstance().vbom);
		if (styleCode == 5 && selectBottle.selectedBottle == 2) {
			this.attachChild(style2_syrup3);
			syrupFrame = 6;
			style2_syrup3.registerEntityModifier(new AlphaModifier(3f, 0f,
					0.3f, new IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							rotate_Bottle_AnimatedSprite.setVisible(false);
							fruitsBowl_AnimatedSprite
									.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
													new ScaleModifier(0.5f, 1f,
															0.9f),
													new ScaleModifier(0.5f,
															0.9f, 1f))));
							registerTouchArea(fruitsBowl_AnimatedSprite);
							dropping_AnimatedSprite.setVisible(false);
						}
					}));
		}
		style2_syrup4 = new Sprite(304, 215,
				120, 180,
				ResourceManager.getInstance().selectStyle_2_Region[selectStyle_2_tp.STYLE2_SYRUP4_ID],
				ResourceManager.getInstance().vbom);
		if (styleCode == 5 && selectBottle.selectedBottle == 3) {
			this.attachChild(style2_syrup4);
			syrupFrame = 7;
			style2_syrup4.registerEntityModifier(new AlphaModifier(3f, 0f,
					0.3f, new IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							rotate_Bottle_AnimatedSprite.setVisible(false);
							fruitsBowl_AnimatedSprite
									.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
													new ScaleModifier(0.5f, 1f,
															0.9f),
													new ScaleModifier(0.5f,
															0.9f, 1f))));
							registerTouchArea(fruitsBowl_AnimatedSprite);
							dropping_AnimatedSprite.setVisible(false);
						}
					}));
		}
		style3_syrup1 = new Sprite(304, 215,
				120, 180,
				ResourceManager.getInstance().selectStyle_2_Region[selectStyle_2_tp.STYLE3_SYRUP1_ID],
				ResourceManager.getInstance().vbom);
		if (styleCode == 9 && selectBottle.selectedBottle == 0) {
			this.attachChild(style3_syrup1);
			syrupFrame = 8;
			style3_syrup1.registerEntityModifier(new AlphaModifier(3f, 0f,
					0.3f, new IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							rotate_Bottle_AnimatedSprite.setVisible(false);
							fruitsBowl_AnimatedSprite
									.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
													new ScaleModifier(0.5f, 1f,
															0.9f),
													new ScaleModifier(0.5f,
															0.9f, 1f))));
							registerTouchArea(fruitsBowl_AnimatedSprite);
							dropping_AnimatedSprite.setVisible(false);
						}
					}));
		}
		style3_syrup2 = new Sprite(304, 215,
				120, 180,
				ResourceManager.getInstance().selectStyle_2_Region[selectStyle_2_tp.STYLE3_SYRUP2_ID],
				ResourceManager.getInstance().vbom);
		if (styleCode == 9 && selectBottle.selectedBottle == 1) {
			this.attachChild(style3_syrup2);
			syrupFrame = 9;
			style3_syrup2.registerEntityModifier(new AlphaModifier(3f, 0f,
					0.3f, new IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							rotate_Bottle_AnimatedSprite.setVisible(false);
							fruitsBowl_AnimatedSprite
									.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
													new ScaleModifier(0.5f, 1f,
															0.9f),
													new ScaleModifier(0.5f,
															0.9f, 1f))));
							registerTouchArea(fruitsBowl_AnimatedSprite);
							dropping_AnimatedSprite.setVisible(false);
						}
					}));
		}
		style3_syrup3 = new Sprite(304, 215,
				120, 180,
				ResourceManager.getInstance().selectStyle_2_Region[selectStyle_2_tp.STYLE3_SYRUP3_ID],
				ResourceManager.getInstance().vbom);
		if (styleCode == 9 && selectBottle.selectedBottle == 2) {
			this.attachChild(style3_syrup3);
			syrupFrame = 10;
			style3_syrup3.registerEntityModifier(new AlphaModifier(3f, 0f,
					0.3f, new IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							rotate_Bottle_AnimatedSprite.setVisible(false);
							fruitsBowl_AnimatedSprite
									.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
													new ScaleModifier(0.5f, 1f,
															0.9f),
													new ScaleModifier(0.5f,
															0.9f, 1f))));
							registerTouchArea(fruitsBowl_AnimatedSprite);
							dropping_AnimatedSprite.setVisible(false);
						}
					}));
		}
		style3_syrup4 = new Sprite(304, 215,
				120, 180,
				ResourceManager.getInstance().selectStyle_2_Region[selectStyle_2_tp.STYLE3_SYRUP4_ID],
				ResourceManager.getInstance().vbom);
		if (styleCode == 9 && selectBottle.selectedBottle == 3) {
			this.attachChild(style3_syrup4);
			syrupFrame = 11;
			style3_syrup4.registerEntityModifier(new AlphaModifier(3f, 0f,
					0.3f, new IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							rotate_Bottle_AnimatedSprite.setVisible(false);
							fruitsBowl_AnimatedSprite
									.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
													new ScaleModifier(0.5f, 1f,
															0.9f),
													new ScaleModifier(0.5f,
															0.9f, 1f))));
							registerTouchArea(fruitsBowl_AnimatedSprite);
							dropping_AnimatedSprite.setVisible(false);
						}
					}));
		}
	}

	private void Animation(String name) {

		if (name.equals("fruitsBowl_Anim")) {
			fruitsBowlRegion = ResourceManager.getInstance().getTiledRegion(
					1024, 1024, "gfx/scene_SelectStyle_2/fruitBowl_Animation.png", 3, 1);
			// Starts at (30, 320) and stays hidden until bowls(); it becomes draggable only when
			// the syrup fade in allStyles ends.
			fruitsBowl_AnimatedSprite = new AnimatedSprite(30, 320,
					fruitsBowlRegion, ResourceManager.getInstance().vbom) {

				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Only move events drag, so a tap without movement does nothing. The touch
					// point becomes the sprite's centre: with a touch at (400, 240) and a 200-wide
					// sprite, x becomes 400 - 100 = 300.
					if (pSceneTouchEvent.isActionMove()) {
						this.setPosition(pSceneTouchEvent.getX()
								- this.getWidth() / 2, pSceneTouchEvent.getY()
								- this.getHeight() / 2);
						if (this.collidesWith(stick)) {
							// Unregistered first, so later move events of the same drag cannot
							// snap the bowl again or restart the tip.
							unregisterTouchArea(fruitsBowl_AnimatedSprite);
							// Snapped to a fixed spot, then turned 90 degrees over 1 s about its
							// centre.
							fruitsBowl_AnimatedSprite.setPosition(250, 100);
							fruitsBowl_AnimatedSprite.registerEntityModifier(new RotationModifier(
									1,
									0,
									90,
									new IEntityModifierListener() {
										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {

										}

										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											// The order here is fruit shown, bowl hidden, then the
											// arrow revealed and made tappable; that arrow is the
											// only way this class moves on to the next scene.
											Selected_Fruit_bowl();
											fruitsBowl_AnimatedSprite.setVisible(false);
											next_arrow.setVisible(true);
											registerTouchArea(next_arrow);
											stick.setVisible(true);
										}
									}));
						}
					}
					return true;
				}
			};
			final long frameDuration[] = { 100L, 200L, 300L };
			// Loops three tiles lasting 100, 200 and 300 ms until bowls() swaps in a single fixed
			// tile.
			fruitsBowl_AnimatedSprite.animate(frameDuration, true);
			this.attachChild(fruitsBowl_AnimatedSprite);
			fruitsBowl_AnimatedSprite.setVisible(false);
		}

		if (name.equals("bottleAnim")) {
			bottleRegion = ResourceManager.getInstance().getTiledRegion(1024,
					1024, "gfx/scene_SelectStyle_2/bottle_Animation.png", 4, 1);
			// Hidden and unregistered until bottles(); the pulse loop below runs from setup, so
			// the bottle is already pulsing when it first shows.
			bottle_AnimatedSprite = new AnimatedSprite(570,
					160, bottleRegion, ResourceManager
							.getInstance().vbom) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionMove()) {
						this.setPosition(pSceneTouchEvent.getX()
								- this.getWidth() / 2, pSceneTouchEvent.getY()
								- this.getHeight() / 2);
						// Clearing on each move stops the pulse, so the drag stays steady; the
						// scale is left wherever the pulse had it, between 0.9 and 1.
						this.clearEntityModifiers();
						// rotate_Bottle_AnimatedSprite is still hidden here, but collidesWith uses
						// its bounds at (290, 70), so that area is the drop target.
						if (this.collidesWith(rotate_Bottle_AnimatedSprite)) {
							unregisterTouchArea(bottle_AnimatedSprite);
							// Snapped to (460, 40) and tipped to -80 degrees over 1 s before the
							// pour starts.
							bottle_AnimatedSprite.setPosition(460, 40);
							bottle_AnimatedSprite.registerEntityModifier(new RotationModifier(
									1,
									0,
									-80,
									new IEntityModifierListener() {
										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
										}

										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											// The tipped bottle is swapped for the pouring bottle,
											// which shows the same tile index as the bottle picked
											// earlier.
											bottle_AnimatedSprite
													.setVisible(false);
											if (ResourceManager.getInstance().activity
													.getSharedPreferences()
													.getInt("soundInfo", 0) != 1)
												SoundClass.getInstance().waterSound.play();
											rotate_Bottle_AnimatedSprite
													.setVisible(true);
											rotate_Bottle_AnimatedSprite.animate(new long[] { 200L }, new int[] { selectBottle.selectedBottle });
											// Must run before the dropping frame is chosen below,
											// because it is what sets syrupFrame; styleCode is
											// already set by then, since the bottle becomes
											// draggable only after a style tap.
											allStyles();
											dropping_AnimatedSprite.setVisible(true);
											// The later single-frame call replaces this one,
											// leaving frame syrupFrame showing.
											dropping_AnimatedSprite.animate(100L, 3);
											dropping_AnimatedSprite.animate(new long[] { 100L }, new int[] { syrupFrame });
										}
									}));
						}
					}
					return true;
				}
			};
			final long frameDuration[] = { 100L, 200L, 300L, 400L };
			bottle_AnimatedSprite.animate(frameDuration, true);
			this.attachChild(bottle_AnimatedSprite);
			// Pulses between full size and 0.9, 0.5 s each way, until the first drag move clears
			// it.
			bottle_AnimatedSprite
					.registerEntityModifier(new LoopEntityModifier(
							new SequenceEntityModifier(new ScaleModifier(0.5f,
									1f, 0.9f), new ScaleModifier(0.5f, 0.9f, 1f))));
			bottle_AnimatedSprite.setVisible(false);
		}
		if (name.equals("rotate_bottleAnim")) {
			// Loaded as four tiles in one row, one for each bottle pick 0..3.
			rotate_bottleRegion = ResourceManager
					.getInstance()
					.getTiledRegion(
							2048,
							1024,
							"gfx/scene_SelectStyle_2/RotateBottle_Animation.png",
							4, 1);
			// Never registered for touch: it serves only as the drop target's bounds and as the
			// pouring image.
			rotate_Bottle_AnimatedSprite = new AnimatedSprite(290,
					70, rotate_bottleRegion, ResourceManager
							.getInstance().vbom);
			final long frameDuration[] = { 100L, 200L, 300L, 400L };
			// Loops its four tiles until the pour replaces this with the single tile of the picked
			// bottle.
			rotate_Bottle_AnimatedSprite.animate(frameDuration, true);
			this.attachChild(rotate_Bottle_AnimatedSprite);
			rotate_Bottle_AnimatedSprite.setVisible(false);
		}
		if (name.equals("dropping_Anim")) {
			droppingRegion = ResourceManager
					.getInstance()
					.getTiledRegion(
							2048,
							1024,
							"gfx/scene_SelectStyle_2/dropping_Animation.png",
							4, 3);
			// A 4 x 3 grid gives 12 tiles, one per syrupFrame value 0..11.
			dropping_AnimatedSprite = new AnimatedSprite(
					335, 135, 180, 250,
					droppingRegion, ResourceManager
							.getInstance().vbom);
			// Forced to 180 x 250 at (335, 135) whatever the tile size; shown only while the pour
			// runs, and the end of the syrup fade hides it again.
			this.attachChild(dropping_AnimatedSprite);
			dropping_AnimatedSprite.setVisible(false);
		}
	}

	/**
	 * Can be called any time after setup; each call slides the overlay in from the right and
	 * brings its three touch areas to the front.
	 */
	public void appearDialog() {
		transImg.setScale(1f);
		dialog.clearEntityModifiers();
		// Moves from 801 to 0 in 0.2 s with a bounce-in easing; dialog and both buttons follow as
		// children.
		transImg.registerEntityModifier(new MoveXModifier(0.2f, 801, 0,
				EaseBounceIn.getInstance()));
		// Applied again so that the re-registration below decides which areas are tested first.
		this.setOnAreaTouchTraversalFrontToBack();
		// Brought to the front of the touch areas, above those registered since dialog(), so they
		// can take no touch through the overlay.
		for (AnimatedSprite area : new AnimatedSprite[] { transImg, yesButton, noButton }) {
			unregisterTouchArea(area);
			registerTouchArea(area);
		}
	}

	private void dialog() {
		// Starts at x 801, past the 800-wide screen, so it catches no touches until appearDialog
		// moves it to 0. Its handler does nothing but return true, which absorbs every touch on it
		// so none reaches areas tested after it.
		transImg = new AnimatedSprite(801, 0, 800, 480,
				dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
				}
				return true;
			}
		};
		this.attachChild(this.transImg);
		// Registered before the buttons, so in front-to-back order the buttons are tested first
		// and the overlay does not swallow their taps.
		this.registerTouchArea(transImg);
		// A one-entry animation holds tile 4 of the dialogue region; dialog, yesButton and
		// noButton hold tiles 2, 3 and 0 the same way.
		transImg.animate(new long[] { 1 }, new int[] { 4 });

		// Its position is relative to transImg, so it sits at (140, 100) on screen only while the
		// overlay is at x 0.
		dialog = new AnimatedSprite(140, 100, 549, 378,
				dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });

		yesButton = new AnimatedSprite(80, 185, 174, 81,
				dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					// Ends the whole process at once, with no scene change and no cleanup in this
					// class.
					System.exit(0);
					
				}
				return true;
			}

		};
		dialog.attachChild(yesButton);
		// The touch test converts scene coordinates into the button's own, so the button is hit
		// where it is drawn and moves with the overlay.
		this.registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(300, 185, 174, 81,
				dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					// Slides the overlay from 0 to -810, off the left edge, in 0.2 s; the next
					// appearDialog starts it from 801 again, so it comes back from the right.
					transImg.registerEntityModifier(new MoveXModifier(0.2f, 0,
							-810));
				}
				return true;
			}
		};

		dialog.attachChild(noButton);
		this.registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	/**
	 * Shorthand for the ResourceManager singleton, used by dialog().
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
}

/*
 * Builds the style-picking scene from three tappable style sprites with covers, a sliding blender,
 * two animated sprites, a stick, a next arrow and a hidden exit dialog overlay. Touching a style
 * sets styleCode and parks the other two styles and their covers far off-screen. It then runs a
 * chain of callbacks: the chosen sprite's move ends, the blender slides in, and the chosen frame
 * plus the dropping-ice animation play. When that animation ends, the stick and next arrow appear
 * and the arrow becomes touchable, and the arrow passes control to SceneManager.createFreezeIce.
 * createSelectStyleScene must run first, since it assigns the static instance and builds every
 * sprite the touch handlers use.
 */
package com.bravevel.ice.pop.maker.scene;

import com.bravevel.ice.pop.maker.manager.ResourceManager;
import com.bravevel.ice.pop.maker.manager.SceneManager;
import com.bravevel.ice.pop.maker.tp_file.selectStyle_tp;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceIn;

public class SelectStyle extends Scene {

	/**
	 * Static handle set by createSelectStyleScene; it stays null until that method runs and is
	 * replaced each time another instance runs it.
	 */
	public static SelectStyle instance;

	Sprite Bg, style_1, style_2, style_3, style_1_cover, style_2_cover,
			style_3_cover, blender_filled, stick, next_arrow;
	private TextureRegion bgRegion;
	private AnimatedSprite DroppingIce_AnimatedSprite,
			selectedStyle_AnimatedSprite;
	private TiledTextureRegion droppingIceregion, selectedStyleRegion;
	TiledTextureRegion dialogueRegion;
	/**
	 * Set by the style touch handlers to 1, 5 or 9 for the first, second and third style; it stays
	 * 0 until a style is touched.
	 */
	int styleCode = 0;
	AnimatedSprite transImg, dialog, yesButton, noButton;

	public void createSelectStyleScene() {
		instance = this;
		// With front-to-back traversal the touch area registered last is checked first, so the
		// overlay areas registered by dialog() at the end are hit before the style sprites.
		setOnAreaTouchTraversalFrontToBack();
		// The dialogue region is loaded before dialog() runs below, because all four overlay
		// sprites are built from it.
		dialogueRegion = ResMgr().getAnimatedRegion("gfx/dialogue/",
				"dialog.xml", new int[] { 0 }, 5);
		// The call order sets the draw order: children attached later draw over earlier ones, so
		// the covers draw above the styles and animations, and the dialog overlay draws above
		// everything.
		Bg();
		style_1();
		style_2();
		style_3();
		stick();
		Animation("selectedStyleAnim");
		Animation("droppingIceAnim");
		style_covers();
		dialog();
		ResMgr().activity.admobInterstial();
	}

	/**
	 * Returns the scene last built through createSelectStyleScene, or null if none has been built
	 * yet.
	 */
	public static SelectStyle getInstance() {
		return instance;
	}

	/**
	 * Builds the 800x480 background, the next arrow and the filled blender; the arrow is attached
	 * but hidden and not registered as a touch area until a style animation finishes.
	 */
	private void Bg() {
		bgRegion = ResMgr().getSimpleRegion(800, 480,
				"gfx/scene_SelectStyle/bg.png");
		Bg = new Sprite(0, 0, 800, 480, bgRegion, ResMgr().vbom);
		attachChild(Bg);

		next_arrow = new Sprite(670, 230, ResMgr().selectStyle[selectStyle_tp.NEXT_ID], ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Unregistering on the first down event keeps a second tap from creating the
					// next scene twice.
					unregisterTouchArea(next_arrow);
					SceneManager.getInstance().createFreezeIce();
					// The sound plays unless the stored soundInfo value is 1; an absent value
					// reads as 0, so sound is on by default.
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next_sound.play();
					}
				}
				// Returning true consumes every touch on the arrow, including move and up events,
				// not only the down event acted on.
				return true;
			}
		};
		attachChild(next_arrow);
		next_arrow.setVisible(false);
		// Loops forever: 0.2 s from x 640 to 660, then 0.4 s back, so the arrow bobs sideways; the
		// loop runs from creation even while the arrow is hidden, so its x leaves the placed 670
		// at once.
		next_arrow.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(0.2f, 640, 660),
						new MoveXModifier(0.4f, 660, 640))));

		// Starts at x 820, just right of the 800-wide view; each style handler later slides it
		// from x 1200 to 370, keeping y at -100.
		blender_filled = new Sprite(820, -100, ResMgr().selectStyle[selectStyle_tp.BLENDERS_FILLED_ID],
				ResMgr().vbom);
		attachChild(blender_filled);
	}

	/**
	 * Stays hidden until a dropping-ice animation finishes.
	 */
	private void stick() {
		stick = new Sprite(352, 130, ResMgr().selectStyle[selectStyle_tp.STICKS_ID], ResMgr().vbom);
		attachChild(stick);
		stick.setVisible(false);
	}

	private void style_1() {
		style_1 = new Sprite(100, 210, ResMgr().selectStyle[selectStyle_tp.STYLE_1_ID], ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				// Each style handler acts only on the down event and unregisters its own sprite
				// first, so repeated taps cannot restart the animation chain.
				if (pSceneTouchEvent.isActionDown()) {
					unregisterTouchArea(style_1);
					styleCode = 1;
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next_sound.play();
					}
					// A position of 100000,100000 puts the two other styles and their covers far
					// outside the 800x480 view without detaching them; their touch areas stay
					// registered but lie where no screen touch can reach.
					style_2_cover.setPosition(100000, 100000);
					style_2.setPosition(100000, 100000);
					style_3.setPosition(100000, 100000);
					style_3_cover.setPosition(100000, 100000);
					// Cover and style both slide from x 100 to 306 over 1 s, so the cover stays
					// over its style on the way to the centre slot.
					style_1_cover
							.registerEntityModifier(new MoveXModifier(1,
									100, 306));
					// The next stage starts only in onModifierFinished, after the 1 s slide
					// completes.
					style_1.registerEntityModifier(new MoveXModifier(1, 100, 306,
							new IEntityModifier.IEntityModifierListener() {
								public void onModifierStarted(
										final IModifier<IEntity> pModifier,
										final IEntity pItem) {
								}

								public void onModifierFinished(
										final IModifier<IEntity> pModifier,
										final IEntity pItem) {
									// The blender slides over 1 s from x 1200 to 370, and only
									// when it arrives does the selection animation begin.
									blender_filled
											.registerEntityModifier(new MoveXModifier(
													1, 1200, 370,
													new IEntityModifier.IEntityModifierListener() {
														public void onModifierStarted(
																final IModifier<IEntity> pModifier,
																final IEntity pItem) {
														}

														public void onModifierFinished(
																final IModifier<IEntity> pModifier,
																final IEntity pItem) {
															// Replaces the looping three-frame animation set up
															// in Animation with one fixed frame: index 0 here, 1
															// for style 2 and 2 for style 3.
															selectedStyle_AnimatedSprite
																	.setVisible(true);
															selectedStyle_AnimatedSprite
																	.animate(
																			new long[] { 50 },
																			new int[] { 0 });

															DroppingIce_AnimatedSprite
																	.setVisible(true);
															// Two frames of 50 ms and 100 ms played with a loop
															// count of 2; of the listener methods, only
															// onAnimationFinished acts.
															final long frameDurationIce[] = {
																	50, 100 };
															DroppingIce_AnimatedSprite
																	.animate(
																			frameDurationIce,
																			2,
																			new AnimatedSprite.IAnimationListener() {

																				@Override
																				public void onAnimationStarted(
																						AnimatedSprite pAnimatedSprite,
																						int pInitialLoopCount) {

																				}

																				@Override
																				public void onAnimationLoopFinished(
																						AnimatedSprite pAnimatedSprite,
																						int pRemainingLoopCount,
																						int pInitialLoopCount) {

																				}

																				@Override
																				public void onAnimationFrameChanged(
																						AnimatedSprite pAnimatedSprite,
																						int pOldFrameIndex,
																						int pNewFrameIndex) {

																				}

																				@Override
																				public void onAnimationFinished(
																						AnimatedSprite pAnimatedSprite) {
																					// Ends the chain: the stick is shown, the blender
																					// and ice are hidden, and the next arrow is
																					// registered and shown.
																					stick.setVisible(true);
																					blender_filled
																							.setVisible(false);
																					DroppingIce_AnimatedSprite
																							.setVisible(false);
																					registerTouchArea(next_arrow);
																					next_arrow
																							.setVisible(true);
																				}
																			});
														}
													}));
								}
							}));
				}
				return true;
			}
		};
		attachChild(style_1);
		registerTouchArea(style_1);
	}

	private void style_2() {
		style_2 = new Sprite(304, 210, ResMgr().selectStyle[selectStyle_tp.STYLE_2_ID], ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					unregisterTouchArea(style_2);
					// 5 marks the second style.
					styleCode = 5;
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next_sound.play();
					}
					style_1.setPosition(100000, 100000);
					style_3.setPosition(100000, 100000);
					style_1_cover.setPosition(100000, 100000);
					style_3_cover.setPosition(100000, 100000);
					// From 304 to 304 leaves x unchanged because style 2 already sits in the
					// centre slot; its 0.5 s modifier serves only as a pause, so the blender
					// starts while the cover's 1 s modifier is still running.
					style_2_cover.registerEntityModifier(new MoveXModifier(1,
							304, 304));
					style_2.registerEntityModifier(new MoveXModifier(0.5f, 304,
							304, new IEntityModifier.IEntityModifierListener() {
								public void onModifierStarted(
										final IModifier<IEntity> pModifier,
										final IEntity pItem) {
								}

								public void onModifierFinished(
										final IModifier<IEntity> pModifier,
										final IEntity pItem) {
									// Same blender stage as style 1: 1 s from x 1200 to 370, then
									// the animations.
									blender_filled
											.registerEntityModifier(new MoveXModifier(
													1, 1200, 370,
													new IEntityModifier.IEntityModifierListener() {
														public void onModifierStarted(
																final IModifier<IEntity> pModifier,
																final IEntity pItem) {
														}

														public void onModifierFinished(
																final IModifier<IEntity> pModifier,
																final IEntity pItem) {
															selectedStyle_AnimatedSprite
																	.setVisible(true);
															// Shows frame 1 of the selected-style region for the
															// second style.
															selectedStyle_AnimatedSprite
																	.animate(
																			new long[] { 50 },
																			new int[] { 1 });
															DroppingIce_AnimatedSprite
																	.setVisible(true);
															final long frameDurationIce[] = {
																	50, 100 };
															DroppingIce_AnimatedSprite
																	.animate(
																			frameDurationIce,
																			2,
																			new AnimatedSprite.IAnimationListener() {

																				@Override
																				public void onAnimationStarted(
																						AnimatedSprite pAnimatedSprite,
																						int pInitialLoopCount) {

																				}

																				@Override
																				public void onAnimationLoopFinished(
																						AnimatedSprite pAnimatedSprite,
																						int pRemainingLoopCount,
																						int pInitialLoopCount) {

																				}

																				@Override
																				public void onAnimationFrameChanged(
																						AnimatedSprite pAnimatedSprite,
																						int pOldFrameIndex,
																						int pNewFrameIndex) {

																				}

																				@Override
																				public void onAnimationFinished(
																						AnimatedSprite pAnimatedSprite) {
																					// Same ending as the other styles: stick shown,
																					// blender and ice hidden, next arrow made touchable
																					// and visible.
																					stick.setVisible(true);
																					blender_filled
																							.setVisible(false);
																					DroppingIce_AnimatedSprite
																							.setVisible(false);
																					registerTouchArea(next_arrow);
																					next_arrow
																							.setVisible(true);
																				}
																			});
														}
													}));
								}
							}));
				}
				return true;
			}
		};
		attachChild(style_2);
		registerTouchArea(style_2);
	}

	private void style_3() {
		style_3 = new Sprite(507, 210, ResMgr().selectStyle[selectStyle_tp.STYLE_3_ID], ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					unregisterTouchArea(style_3);
					// 9 marks the third style.
					styleCode = 9;
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next_sound.play();
					}
					style_1.setPosition(100000, 100000);
					style_2.setPosition(100000, 100000);
					style_2_cover.setPosition(100000, 100000);
					style_1_cover.setPosition(100000, 100000);
					// Each modifier first sets x to 500, 7 px left of the 507 where the sprites
					// were placed, then moves both to 307 over 1 s.
					style_3_cover.registerEntityModifier(new MoveXModifier(1,
							500, 307));
					style_3.registerEntityModifier(new MoveXModifier(1, 500,
							307, new IEntityModifier.IEntityModifierListener() {
								public void onModifierStarted(
										final IModifier<IEntity> pModifier,
										final IEntity pItem) {
								}

								public void onModifierFinished(
										final IModifier<IEntity> pModifier,
										final IEntity pItem) {
									blender_filled
											.registerEntityModifier(new MoveXModifier(
													1, 1200, 370,
													new IEntityModifier.IEntityModifierListener() {
														public void onModifierStarted(
																final IModifier<IEntity> pModifier,
																final IEntity pItem) {
														}

														public void onModifierFinished(
																final IModifier<IEntity> pModifier,
																final IEntity pItem) {
															selectedStyle_AnimatedSprite
																	.setVisible(true);
															// Shows frame 2 of the selected-style region for the
															// third style.
															selectedStyle_AnimatedSprite
																	.animate(
																			new long[] { 50 },
																			new int[] { 2 });
															DroppingIce_AnimatedSprite
																	.setVisible(true);
															final long frameDurationIce[] = {
																	50, 100 };
															DroppingIce_AnimatedSprite
																	.animate(
																			frameDurationIce,
																			2,
																			new AnimatedSprite.IAnimationListener() {

																				@Override
																				public void onAnimationStarted(
																						AnimatedSprite pAnimatedSprite,
																						int pInitialLoopCount) {

																				}

																				@Override
																				public void onAnimationLoopFinished(
																						AnimatedSprite pAnimatedSprite,
																						int pRemainingLoopCount,
																						int pInitialLoopCount) {

																				}

																				@Override
																				public void onAnimationFrameChanged(
																						AnimatedSprite pAnimatedSprite,
																						int pOldFrameIndex,
																						int pNewFrameIndex) {

																				}

																				@Override
																				public void onAnimationFinished(
																						AnimatedSprite pAnimatedSprite) {
																					// Same ending as the other styles: the stick appears
																					// and the next arrow becomes touchable.
																					stick.setVisible(true);
																					blender_filled
																							.setVisible(false);
																					DroppingIce_AnimatedSprite
																							.setVisible(false);
																					registerTouchArea(next_arrow);
																					next_arrow
																							.setVisible(true);
																				}
																			});
														}
													}));
								}
							}));
				}
				return true;
			}
		};
		attachChild(style_3);
		registerTouchArea(style_3);
	}

	/**
	 * Each cover shares its style's x and sits 7 px lower (217 against 210); being attached after
	 * the styles, the covers draw on top, and none is registered as a touch area.
	 */
	private void style_covers() {
		style_1_cover = new Sprite(100, 217, ResMgr().selectStyle[selectStyle_tp.STYLE_1_COVER_ID],
				ResMgr().vbom);
		attachChild(style_1_cover);

		style_2_cover = new Sprite(304, 217, ResMgr().selectStyle[selectStyle_tp.STYLE_2_COVER_ID],
				ResMgr().vbom);
		attachChild(style_2_cover);

		style_3_cover = new Sprite(507, 217, ResMgr().selectStyle[selectStyle_tp.STYLE_3_COVER_ID],
				ResMgr().vbom);
		attachChild(style_3_cover);

	}

	/**
	 * Builds one animated sprite, picked by name; any other name builds nothing.
	 */
	private void Animation(String animationName) {
		if (animationName.equals("selectedStyleAnim")) {
			// 3 columns by 1 row, giving frames 0 to 2, one per style.
			selectedStyleRegion = ResMgr().getTiledRegion(1024, 1024,
					"gfx/scene_SelectStyle/selectedStyle_Animation.png", 3, 1);
			selectedStyle_AnimatedSprite = new AnimatedSprite(313, 215,
					selectedStyleRegion, ResMgr().vbom);
			// Loops the three frames at 300, 600 and 900 ms, but the sprite stays hidden until a
			// style handler swaps this for a single frame.
			selectedStyle_AnimatedSprite.animate(new long[] { 300, 600, 900 },
					true);
			attachChild(selectedStyle_AnimatedSprite);
			selectedStyle_AnimatedSprite.setVisible(false);
		}
		if (animationName.equals("droppingIceAnim")) {
			// 2 columns by 1 row for the two ice frames; the sprite is sized 60x250 at 340,60.
			droppingIceregion = ResMgr().getTiledRegion(1024, 1024,
					"gfx/scene_SelectStyle/dropping_Ice_Animation.png", 2, 1);
			DroppingIce_AnimatedSprite = new AnimatedSprite(340, 60, 60, 250,
					droppingIceregion, ResMgr().vbom);
			attachChild(DroppingIce_AnimatedSprite);
			DroppingIce_AnimatedSprite.setVisible(false);
		}
	}

	/**
	 * Slides the exit overlay in: it resets scale to 1, clears pending modifiers on the inner
	 * dialog, and moves the overlay in 0.2 s with a bounce ease from x 801, just past the right
	 * edge, to 0; it needs the sprites built by dialog().
	 */
	public void appearDialog() {
		transImg.setScale(1f);
		dialog.clearEntityModifiers();
		transImg.registerEntityModifier(new MoveXModifier(0.2f, 801, 0f,
				EaseBounceIn.getInstance()));
		setOnAreaTouchTraversalFrontToBack();
		// Brought to the front of the touch areas, above those registered since dialog(), so they
		// can take no touch through the overlay.
		for (AnimatedSprite area : new AnimatedSprite[] { transImg, yesButton, noButton }) {
			unregisterTouchArea(area);
			registerTouchArea(area);
		}
	}

	/**
	 * transImg covers the whole 800x480 screen and starts at x 801, off-screen; dialog is its
	 * child and the buttons are children of dialog, so moving transImg carries all of them, each
	 * placed relative to its parent.
	 */
	private void dialog() {
		transImg = new AnimatedSprite(801, 0, 800, 480, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// The empty down branch together with the true return makes the overlay absorb
				// every touch on it, so areas behind it get nothing.
				if (pSceneTouchEvent.isActionDown()) {
				}
				return true;
			}
		};
		attachChild(transImg);
		registerTouchArea(transImg);
		// Each overlay sprite shows one fixed frame of the shared dialogue region: overlay 4,
		// dialog 2, yes 3, no 0.
		transImg.animate(new long[] { 1 }, new int[] { 4 });

		dialog = new AnimatedSprite(140, 100, 549, 378, dialogueRegion,
				ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });

		yesButton = new AnimatedSprite(80, 185, 174, 81, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Ends the whole process on the first down event.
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
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Slides the overlay from 0 to -810, past the left edge; appearDialog restarts
					// its move from 801, so it comes back in from the right.
					transImg.registerEntityModifier(new MoveXModifier(0.2f, 0f,
							-810));
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	/**
	 * Shorthand that fetches the ResourceManager singleton on each call.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
}

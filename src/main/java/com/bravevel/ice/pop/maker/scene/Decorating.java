/*
 * Builds the interactive scene where the user dresses up an ice pop by choosing a stick, a coating
 * style, a background and fruit, then moves on to saving, sharing, eating or browsing more.
 * createDecoratingScene must be called first. It loads two tiled texture regions and builds the
 * decorating sprites in a fixed order, and each sprite picks its picture from a region by frame
 * index. Four item panels start off-screen at x -200. A category button slides its panel to x 120
 * and the other three back out, and tapping an item changes a preview sprite's frame and slides
 * its own panel out again. Two lists carry state between touch handlers: the panels, which the
 * next arrow pushes away, and the finished pop's sprites, which lose touch and are later hidden.
 */
package com.bravevel.ice.pop.maker.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import com.bravevel.ice.pop.maker.manager.ResourceManager;
import com.bravevel.ice.pop.maker.manager.SceneManager;

import java.io.File;
import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceIn;
import org.andengine.util.modifier.ease.EaseBounceInOut;

public class Decorating extends Scene {

	// ==========================================================================================================//
	// Class Objects
	// ==========================================================================================================//
	public SelectStyle selectStyle;
	/**
	 * Preview sprites for the pop. Stick icons set the stick frame to 24–27, and coating icons set
	 * the style frame to selectStyle.styleCode plus 27–30. Both are null until Animation runs, so
	 * the icon handlers only work once createDecoratingScene has finished.
	 */
	private AnimatedSprite stick_AnimatedSprite, style_AnimatedSprite;
	/**
	 * basket and transImg are attached to the activity's HUD, not to this scene. The dialog
	 * sprites are children of transImg, so they move with it. The four end buttons stay null until
	 * the next arrow is tapped.
	 */
	AnimatedSprite basket, noButton, yesButton, transImg, dialog, eating_btn,
			next_arrow, save_btn, mail_btn, more_btn;
	AnimatedSprite Bg, btn_coating, btn_stick, btn_fruit, btn_bg;
	AnimatedSprite stick_icon_1, stick_icon_2, stick_icon_3, stick_icon_4;
	AnimatedSprite item_holder_stick, item_holder_fruit, item_holder_coating,item_holder_bg,item_container;
	AnimatedSprite icon_1_style, icon_2_style, icon_3_style, icon_4_style;
	AnimatedSprite bg_icon_1, bg_icon_2, bg_icon_3, bg_icon_4, fruit_icon_1,fruit_icon_2, fruit_icon_3, fruit_icon_4;
	/**
	 * Every decorating sprite draws from DecorationRegion, and the dialog sprites draw from
	 * dialogueRegion. Each animate call with a single frame and a single duration just holds that
	 * frame.
	 */
	TiledTextureRegion DecorationRegion, dialogueRegion;
	/**
	 * Fruit code from "f1" to "f4". A fruit icon sets it just before calling fruit_on_main_Screen,
	 * which calls equals on it, so it must be set before that call.
	 */
	String selected;
	
	 /**
	  * Set to 1 when the eating button's timer fires.
	  */
	 int eatCount;
	 
	 /**
	  * The side container and the four item panels. The next arrow moves every entry to (10000,
	  * 10000) to take the whole side menu off-screen in one pass.
	  */
	 ArrayList<Sprite> itemHolder_ArrayList = new ArrayList<Sprite>();
	 /**
	  * Sprites that make up the finished pop: the style preview and each fruit placed on screen.
	  * The next arrow unregisters their touch areas, and a successful eating capture hides them.
	  * The stick preview is never added.
	  */
	 ArrayList<Sprite> eating_Item_ArrayList = new ArrayList<Sprite>();
	// ==========================================================================================================//
	// Scene Creator
	// ==========================================================================================================//
	public void createDecoratingScene() {
		ResourceManager.getInstance().activity.admobInterstial();
		// Binding a touch area on action-down sends later move events to that same area. This is
		// what keeps a fruit following the finger even when the finger moves faster than the
		// sprite. Front-to-back traversal lets the topmost sprite under the finger handle the
		// touch first.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		// The same region also backs the background, the buttons and the end-screen icons. Every
		// frame index used in this scene refers to it.
		DecorationRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/scene_decorating/", "Decorating_tp.xml", new int[1], 40);

		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/dialogue/", "dialog.xml", new int[1], 5);

		// This must come before All_icons and Animation("style_color"), because both read
		// selectStyle.styleCode.
		selectStyle = SelectStyle.getInstance();

		// Attach order is draw order: later children draw on top. The background goes first, the
		// panels next, and the side container comes after the panels, so the panels slide out from
		// under it. The style preview is attached after the panels and the next arrow, so it draws
		// above them. The dialog goes on the HUD last.
		Background();
		Animation("stickAnim");
		stick_icon();
		 All_icons();
		bg_icons();
		fruit_icon();
		
		next_button();
		Animation("style_color");
		Main_btn();
		dialog();

	}

	// ==========================================================================================================//
	// Scene Methods
	// ==========================================================================================================//
	public void Background() {
		// Fills the 800x480 scene. Frame 1 is the default, and the background icons switch it
		// between frames 1 and 4.
		Bg = new AnimatedSprite(0, 0, 800, 480, DecorationRegion,
				ResMgr().vbom);
		attachChild(Bg);
		Bg.animate(new long[] { 10l }, new int[] { 1 });

		// Attaching it to the HUD keeps it above all scene content. The fruit handlers test their
		// collisions against this sprite, and the next arrow hides it.
		basket = new AnimatedSprite(670, 400, 89, 89,
				DecorationRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud
				.attachChild(basket);
		basket.animate(new long[] { 10l }, new int[] { 0 });

	}

	private void next_button() {

		// The constructor x of 670 lasts only until the looping modifier starts, which then moves
		// the arrow between x 640 and 660 (0.2 s out, 0.4 s back).
		next_arrow = new AnimatedSprite(670, 50, 101, 112,
				DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {
					// Builds the four end-screen buttons, which bounce in from the left.
					eating_sprites();
					// Unregistering the arrow stops a second tap from building a second set of end
					// buttons on top of the first.
					unregisterTouchArea(next_arrow);			
					next_arrow.setVisible(false);
					basket.setVisible(false);
					
					// The finished pop is frozen: its fruits can no longer be dragged.
					for (int i = 0; i < eating_Item_ArrayList.size(); i++) {
						unregisterTouchArea(eating_Item_ArrayList.get(i));
					}
					
					// The panels are moved far off-screen rather than detached, so their icons
					// stay registered touch areas that no finger can reach.
					for (int j = 0; j < itemHolder_ArrayList.size(); j++) {
						itemHolder_ArrayList.get(j).setPosition(10000, 10000);
					}
					// Sound plays unless the stored soundInfo is 1. Because the default is 0,
					// sound is on when the preference was never written.
					if (ResourceManager.getInstance().activity.getSharedPreferences().
							getInt("soundInfo", 0) != 1)
					{
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();	
					}
					return true;
				}
				// The arrow returns true for every event, so a touch on it is never passed to
				// areas behind it.
				return true;
			}
		};
		attachChild(next_arrow);
		registerTouchArea(next_arrow);
		next_arrow.animate(new long[] { 10l }, new int[] { 23 });
		next_arrow.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(.2f, 640, 660),
						new MoveXModifier(.4f, 660, 640))));
	}

	private void Main_btn() {
		// Holds the four category buttons as children, so they inherit its position. The buttons
		// sit at y 20, 135, 247 and 358 inside it.
		item_container = new AnimatedSprite(0f, 0f, 134, 490, DecorationRegion,ResMgr().vbom);
		attachChild(item_container);
		itemHolder_ArrayList.add(item_container);
		item_container.animate(new long[] { 10l }, new int[] { 17 });
		
		btn_coating = new AnimatedSprite(3f, 20f, 110, 110, DecorationRegion,
				ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {

					// Slides the coating panel from -200 to x 120 over 0.5 s. Each other panel
					// slides from its current x to -200, so a panel that is already hidden runs
					// from -200 to -200 and shows no change.
					item_holder_coating.registerEntityModifier(new MoveXModifier(
							.5f, -200, 120));
					item_holder_stick.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_stick.getX() , -200));
					item_holder_bg.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_bg.getX() , -200));
					item_holder_fruit.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_fruit.getX() , -200));
					
					if (ResourceManager.getInstance().activity.getSharedPreferences().
									getInt("soundInfo", 0) != 1)
					{
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();	
					}
				}
				return true;
			}

		};
		item_container.attachChild(btn_coating);
		registerTouchArea(btn_coating);
		btn_coating.animate(new long[] { 10l }, new int[] { 6 });
		// Loops a wobble between -20 and 20 degrees, 0.6 s each way, for a 1.2 s cycle. The other
		// three buttons use the same loop.
		btn_coating.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new RotationModifier(.6f, -20, 20),
						new RotationModifier(.6f, 20, -20))));

		btn_stick = new AnimatedSprite(3f, 135f, 110, 110, DecorationRegion,
				ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {

					// Same pattern as the coating button, but the stick panel is the one that
					// opens.
					item_holder_stick.registerEntityModifier(new MoveXModifier(
							.5f, -200, 120));
					item_holder_coating.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_coating.getX() , -200));
					item_holder_bg.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_bg.getX() , -200));
					item_holder_fruit.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_fruit.getX() , -200));
		
					if (ResourceManager.getInstance().activity.getSharedPreferences().
									getInt("soundInfo", 0) != 1)
					{
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();	
					}
				}
				return true;
			}

		};
		item_container.attachChild(btn_stick);
		registerTouchArea(btn_stick);
		btn_stick.animate(new long[] { 10l }, new int[] { 8 });
		btn_stick.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new RotationModifier(.6f, -20, 20),
						new RotationModifier(.6f, 20, -20))));

		btn_fruit = new AnimatedSprite(3f, 247f, 110, 110, DecorationRegion,
				ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {

					// Same pattern, with the fruit panel opening.
					item_holder_fruit.registerEntityModifier(new MoveXModifier(
							.5f, -200, 120));
					item_holder_coating.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_coating.getX() , -200));
					item_holder_stick.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_stick.getX() , -200));
					item_holder_bg.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_bg.getX() , -200));
					
					if (ResourceManager.getInstance().activity.getSharedPreferences().
									getInt("soundInfo", 0) != 1)
					{
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();	
					}
				}

				return true;
			}

		};
		item_container.attachChild(btn_fruit);
		registerTouchArea(btn_fruit);
		btn_fruit.animate(new long[] { 10l }, new int[] { 7 });
		btn_fruit.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new RotationModifier(.6f, -20, 20),
						new RotationModifier(.6f, 20, -20))));

		btn_bg = new AnimatedSprite(3f, 358f, 110, 110, DecorationRegion,
				ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {

					// Same pattern, with the background panel opening.
					item_holder_bg.registerEntityModifier(new MoveXModifier(
							.5f, -200, 120));
					item_holder_coating.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_coating.getX() , -200));
					item_holder_stick.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_stick.getX() , -200));
					item_holder_fruit.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_fruit.getX() , -200));
					
					if (ResourceManager.getInstance().activity.getSharedPreferences().
									getInt("soundInfo", 0) != 1)
					{
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();	
					}
				}

				return true;
			}

		};
		item_container.attachChild(btn_bg);
		registerTouchArea(btn_bg);
		btn_bg.animate(new long[] { 10l }, new int[] { 5 });
		btn_bg.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new RotationModifier(.6f, -20, 20),
						new RotationModifier(.6f, 20, -20))));

	}

	// ==========================================================================================================//
	// All Icon item_
	// ==========================================================================================================//
	private void All_icons() {

		 // Starts fully off-screen: x -200 with a width of 123 ends at -77. The other three panels
		 // also use frame 22 as their backdrop.
		 item_holder_coating = new AnimatedSprite(-200, 0, 123, 490,
				DecorationRegion, ResMgr().vbom);
		attachChild(item_holder_coating);
		itemHolder_ArrayList.add(item_holder_coating);
		item_holder_coating.animate(new long[] { 10l }, new int[] { 22 });

		icon_1_style = new AnimatedSprite(35, 40f, 60, 100,
				DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {

					// The frame depends on the chosen style. For example, styleCode 2 gives frame
					// 29 for this icon and frame 32 for icon 4. Each icon shows the same frame it
					// applies, so the panel previews the exact result.
					style_AnimatedSprite.animate(new long[] { 50 },
							new int[] { selectStyle.styleCode + 27 });
					// After a choice the panel slides back out from wherever it is, even if it is
					// still partway in.
					item_holder_coating.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_coating.getX() , -200));

				}
				return true;
			}

		};
		item_holder_coating.attachChild(icon_1_style);
		registerTouchArea(icon_1_style);
		// This uses selectStyle as it stands when the scene is built, so the icons do not change
		// if styleCode changes afterwards.
		icon_1_style.animate(new long[] { 10l }, new int[] { selectStyle.styleCode + 27 });

		icon_2_style = new AnimatedSprite(35, 150f, 60, 100,
				DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {

					style_AnimatedSprite.animate(new long[] { 50 },
							new int[] { selectStyle.styleCode + 28 });
					item_holder_coating.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_coating.getX() , -200));

				}
				return true;
			}

		};
		item_holder_coating.attachChild(icon_2_style);
		registerTouchArea(icon_2_style);
		icon_2_style.animate(new long[] { 10l }, new int[] { selectStyle.styleCode + 28 });

		icon_3_style = new AnimatedSprite(35, 250f, 60, 100,
				DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {

					style_AnimatedSprite.animate(new long[] { 50 },
							new int[] { selectStyle.styleCode + 29 });
					item_holder_coating.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_coating.getX() , -200));

				}
				return true;
			}

		};
		item_holder_coating.attachChild(icon_3_style);
		registerTouchArea(icon_3_style);
		icon_3_style.animate(new long[] { 10l }, new int[] { selectStyle.styleCode + 29 });

		icon_4_style = new AnimatedSprite(35, 350f, 60, 100,
				DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {

					style_AnimatedSprite.animate(new long[] { 50 },
							new int[] { selectStyle.styleCode + 30 });
					item_holder_coating.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_coating.getX() , -200));

				}
				return true;
			}

		};
		item_holder_coating.attachChild(icon_4_style);
		registerTouchArea(icon_4_style);
		icon_4_style.animate(new long[] { 10l }, new int[] { selectStyle.styleCode + 30 });

	}

	// ==========================================================================================================//
	// Stick item_
	// ==========================================================================================================//
	private void stick_icon() {

		// Stick panel. Unlike the coating icons, its frames are fixed at 24–27 and do not depend
		// on the selected style.
		item_holder_stick = new AnimatedSprite(-200, 0, 123, 490,
				DecorationRegion, ResMgr().vbom);
		attachChild(item_holder_stick);
		itemHolder_ArrayList.add(item_holder_stick);
		item_holder_stick.animate(new long[] { 10l }, new int[] { 22 });

		stick_icon_1 = new AnimatedSprite(50, 40f, 38, 100,
				DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {

					// Replaces the stick preview's frame with this icon's frame 24. The preview
					// starts on frame 24 as well, so this choice matches the default.
					stick_AnimatedSprite.animate(new long[] { 50 },
							new int[] { 24 });
					item_holder_stick.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_stick.getX() , -200));

				}
				return true;
			}

		};
		item_holder_stick.attachChild(stick_icon_1);
		registerTouchArea(stick_icon_1);
		stick_icon_1.animate(new long[] { 100l }, new int[] { 24 });

		stick_icon_2 = new AnimatedSprite(50, 140f, 38, 100,
				DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {

					// Switches the stick preview to frame 25. Each stick icon uses the frame it
					// displays.
					stick_AnimatedSprite.animate(new long[] { 50 },
							new int[] { 25 });
					item_holder_stick.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_stick.getX(), -200));

				}
				return true;
			}

		};
		item_holder_stick.attachChild(stick_icon_2);
		registerTouchArea(stick_icon_2);
		stick_icon_2.animate(new long[] { 100l }, new int[] { 25 });

		stick_icon_3 = new AnimatedSprite(50, 240f, 38, 100,
				DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {

					// Switches the stick preview to frame 26.
					stick_AnimatedSprite.animate(new long[] { 50 },
							new int[] { 26 });
					item_holder_stick.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_stick.getX() , -200));

				}
				return true;
			}

		};
		item_holder_stick.attachChild(stick_icon_3);
		registerTouchArea(stick_icon_3);
		stick_icon_3.animate(new long[] { 100l }, new int[] { 26 });

		stick_icon_4 = new AnimatedSprite(50, 340f, 38, 100,
				DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {

					// Switches the stick preview to frame 27.
					stick_AnimatedSprite.animate(new long[] { 50 },
							new int[] { 27 });
					item_holder_stick.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_stick.getX() , -200));

				}
				return true;
			}

		};
		item_holder_stick.attachChild(stick_icon_4);
		registerTouchArea(stick_icon_4);
		stick_icon_4.animate(new long[] { 100l }, new int[] { 27 });

	}

	// ==========================================================================================================//
	// BG item_
	// ==========================================================================================================//
	private void bg_icons() {

		 // Background panel. Its icons are small 70x50 copies of background frames 1 to 4.
		 item_holder_bg = new AnimatedSprite(-200, 0,123, 490,
				DecorationRegion, ResMgr().vbom);
		attachChild(item_holder_bg);
		itemHolder_ArrayList.add(item_holder_bg);
		item_holder_bg.animate(new long[] { 10l }, new int[] { 22 });

		bg_icon_1 = new AnimatedSprite(35f, 60f, 70, 50,
				DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {

					// Sets the full-screen background to frame 1, which is also the frame it
					// starts on.
					Bg.animate(new long[] { 50 }, new int[] { 1 });
					item_holder_bg.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_bg.getX(), -200));

				}
				return true;
			}

		};
		item_holder_bg.attachChild(bg_icon_1);
		registerTouchArea(bg_icon_1);
		bg_icon_1.animate(new long[] { 10l }, new int[] { 1 });

		bg_icon_2 = new AnimatedSprite(35f, 170f, 70, 50,
				DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {

					// Sets the full-screen background to frame 2.
					Bg.animate(new long[] { 50 }, new int[] { 2 });
					item_holder_bg.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_bg.getX() , -200));

				}
				return true;
			}

		};
		item_holder_bg.attachChild(bg_icon_2);
		registerTouchArea(bg_icon_2);
		bg_icon_2.animate(new long[] { 10l }, new int[] { 2 });

		bg_icon_3 = new AnimatedSprite(35f, 270f, 70, 50,
				DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {

					// Sets the full-screen background to frame 3.
					Bg.animate(new long[] { 50 }, new int[] { 3 });
					item_holder_bg.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_bg.getX() , -200));

				}
				return true;
			}

		};
		item_holder_bg.attachChild(bg_icon_3);
		registerTouchArea(bg_icon_3);
		bg_icon_3.animate(new long[] { 10l }, new int[] { 3 });

		bg_icon_4 = new AnimatedSprite(35f, 370f, 70, 50,
				DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {

					// Sets the full-screen background to frame 4.
					Bg.animate(new long[] { 50 }, new int[] { 4 });
					item_holder_bg.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_bg.getX() , -200));

				}
				return true;
			}

		};
		item_holder_bg.attachChild(bg_icon_4);
		registerTouchArea(bg_icon_4);
		bg_icon_4.animate(new long[] { 10l }, new int[] { 4 });

	}

	// ==========================================================================================================//
	// fruit item_
	// ==========================================================================================================//
	private void fruit_icon() {

		// Fruit panel. Its icons show frames 18 to 21, and the same frames are used for the
		// draggable copies.
		item_holder_fruit = new AnimatedSprite(-200, 0f, 123, 490,
				DecorationRegion, ResMgr().vbom);
		attachChild(item_holder_fruit);
		itemHolder_ArrayList.add(item_holder_fruit);
		item_holder_fruit.animate(new long[] { 10l }, new int[] { 22 });

		fruit_icon_1 = new AnimatedSprite(30, 40f, 80, 80,
				DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {
					// selected has to be assigned before the call, because fruit_on_main_Screen
					// picks the fruit to add from it.
					selected = "f1";
					fruit_on_main_Screen();
					item_holder_fruit.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_fruit.getX(), -200));
				}
				return true;
			}

		};
		item_holder_fruit.attachChild(fruit_icon_1);
		registerTouchArea(fruit_icon_1);
		fruit_icon_1.animate(new long[] { 10l }, new int[] { 18 });

		fruit_icon_2 = new AnimatedSprite(40, 150f, 60, 60,
				DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {
					// Adds one draggable fruit 2 each time the icon is tapped.
					selected = "f2";
					fruit_on_main_Screen();
					item_holder_fruit.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_fruit.getX() , -200));
				}
				return true;
			}

		};
		item_holder_fruit.attachChild(fruit_icon_2);
		registerTouchArea(fruit_icon_2);
		fruit_icon_2.animate(new long[] { 10l }, new int[] { 19 });

		fruit_icon_3 = new AnimatedSprite(30, 250f, 60, 60,
				DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {
					// Adds one draggable fruit 3 each time the icon is tapped.
					selected = "f3";
					fruit_on_main_Screen();
					item_holder_fruit.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_fruit.getX() , -200));
				}
				return true;
			}

		};
		item_holder_fruit.attachChild(fruit_icon_3);
		registerTouchArea(fruit_icon_3);
		fruit_icon_3.animate(new long[] { 10l }, new int[] { 20 });

		fruit_icon_4 = new AnimatedSprite(30, 350f, 70, 70,
				DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {
					// Adds one draggable fruit 4 each time the icon is tapped.
					selected = "f4";
					fruit_on_main_Screen();
					item_holder_fruit.registerEntityModifier(new MoveXModifier(
							.5f, item_holder_fruit.getX() , -200));
				}
				return true;
			}

		};
		item_holder_fruit.attachChild(fruit_icon_4);
		registerTouchArea(fruit_icon_4);
		fruit_icon_4.animate(new long[] { 10l }, new int[] { 21 });

	}

	// ==========================================================================================================//
	// Draggable fruit on the main screen; spins away when dropped on the basket
	// ==========================================================================================================//
	private void fruit_on_main_Screen() {

		 // Four candidate sprites are built on every call, but only the one whose code matches
		 // selected is attached and registered. Each tap therefore adds exactly one fruit, and
		 // repeated taps of the same icon stack copies at the same starting point.
		 AnimatedSprite fruit_1 = new AnimatedSprite(300, 350f, 100,
				100, DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {

				if (e.isActionMove()) {
					// Centres the sprite on the finger. For example, a touch at (350, 300) on a
					// 100x100 sprite puts its top-left corner at (300, 250).
					this.setPosition(e.getX() - this.getWidth() / 2, e.getY()
							- this.getHeight() / 2);

					// While the fruit overlaps the basket, each move event registers a 0.5 s full
					// turn. When a turn ends the fruit is hidden. It stays attached and stays in
					// eating_Item_ArrayList.
					if (collidesWith(basket)) {
						this.registerEntityModifier(new RotationModifier(.5f,
								0f, 360f, new IEntityModifier.IEntityModifierListener() {

									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {

									}

									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										setVisible(false);
									}
								}));
					}
				}

				return true;
			}
		};

		if (selected.equals("f1")) {
			attachChild(fruit_1);
			fruit_1.animate(new long[] { 10l }, new int[] { 18 });
			registerTouchArea(fruit_1);
			// Recording the fruit lets the next arrow freeze it and lets the eating capture hide
			// it.
			eating_Item_ArrayList.add(fruit_1);
		}

		 // Fruit 2 starts at (400, 360) and otherwise behaves like fruit 1.
		 AnimatedSprite fruit_2 = new AnimatedSprite(400, 360f, 100,
				100, DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {

				if (e.isActionMove()) {
					this.setPosition(e.getX() - this.getWidth() / 2, e.getY()
							- this.getHeight() / 2);

					if (collidesWith(basket)) {
						this.registerEntityModifier(new RotationModifier(.5f,
								0f, 360f, new IEntityModifier.IEntityModifierListener() {

									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {

									}

									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										setVisible(false);
									}
								}));
					}
				}

				return true;
			}
		};
		if (selected.equals("f2")) {
			attachChild(fruit_2);
			registerTouchArea(fruit_2);
			fruit_2.animate(new long[] { 10l }, new int[] { 19 });
			eating_Item_ArrayList.add(fruit_2);
		}

		 // Fruit 3 starts at (370, 320).
		 AnimatedSprite fruit_3 = new AnimatedSprite(370, 320f, 100,
				100, DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {

				if (e.isActionMove()) {
					this.setPosition(e.getX() - this.getWidth() / 2, e.getY()
							- this.getHeight() / 2);

					if (collidesWith(basket)) {
						this.registerEntityModifier(new RotationModifier(.5f,
								0f, 360f, new IEntityModifier.IEntityModifierListener() {

									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {

									}

									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										setVisible(false);
									}
								}));
					}
				}

				return true;
			}
		};
		if (selected.equals("f3")) {
			attachChild(fruit_3);
			registerTouchArea(fruit_3);
			fruit_3.animate(new long[] { 10l }, new int[] { 20 });
			eating_Item_ArrayList.add(fruit_3);
		}

		 // Fruit 4 starts at (460, 320).
		 AnimatedSprite fruit_4 = new AnimatedSprite(460, 320f, 100,
				100, DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {

				if (e.isActionMove()) {
					this.setPosition(e.getX() - this.getWidth() / 2, e.getY()
							- this.getHeight() / 2);

					if (collidesWith(basket)) {
						this.registerEntityModifier(new RotationModifier(.5f,
								0f, 360f, new IEntityModifier.IEntityModifierListener() {

									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {

									}

									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										setVisible(false);
									}
								}));
					}
				}

				return true;
			}
		};
		if (selected.equals("f4")) {
			attachChild(fruit_4);
			registerTouchArea(fruit_4);
			fruit_4.animate(new long[] { 10l }, new int[] { 21 });
			eating_Item_ArrayList.add(fruit_4);
		}

	}

	// ==========================================================================================================//
	// Animation methods
	// ==========================================================================================================//
	private void Animation(String animationName) {

		// Dispatches on the name string. Each recognised name builds one preview sprite, and an
		// unrecognised name does nothing.
		if (animationName.equals("stickAnim")) {
			// The stick preview starts on frame 24, the same frame as the first stick icon. It is
			// not added to eating_Item_ArrayList, so the eating capture leaves it visible.
			stick_AnimatedSprite = new AnimatedSprite(407, 170f, 48,
					245, DecorationRegion, ResourceManager.getInstance().vbom);
			this.attachChild(stick_AnimatedSprite);
			stick_AnimatedSprite.animate(new long[] { 10 }, new int[] { 24 });

		}

		if (animationName.equals("style_color")) {
			style_AnimatedSprite = new AnimatedSprite(349, 74f, 165, 270,
					DecorationRegion, ResourceManager.getInstance().vbom);
			this.attachChild(style_AnimatedSprite);
			// Uses the same styleCode + 27 frame as the first coating icon, so the preview matches
			// the panel's default choice.
			style_AnimatedSprite.animate(new long[] { 10 },
					new int[] { selectStyle.styleCode + 27 });
			eating_Item_ArrayList.add(style_AnimatedSprite);

		}
	}

	// ==========================================================================================================//
	private void eating_sprites() {

		// Each end button starts at x -200 and bounces in to x 60 with EaseBounceInOut. The
		// durations are 1, 1.3, 1.6 and 1.9 s, so the four arrive one after another. A looping
		// scale pulse between 1 and 0.9 (0.5 s each way) runs alongside.
		save_btn = new AnimatedSprite(-200f, 25f, 110, 110,
				DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {
					// Frame 16 is the pressed look and frame 15 is restored on action-up. The
					// mail, eat and more buttons pair frames 12/11, 10/9 and 14/13 the same way.
					save_btn.animate(new long[] { 1l }, new int[] { 16 });

					// The 0.5 s delay lets the pressed frame show before the action runs. The
					// handler unregisters itself inside its callback, so it fires only once per
					// tap.
					registerUpdateHandler(new TimerHandler(0.5f,
							new ITimerCallback() {

								public void onTimePassed(
										final TimerHandler pTimerHandler) {
									unregisterUpdateHandler(pTimerHandler);
									capture_image();
								}
							}));

					if (ResourceManager.getInstance().activity.getSharedPreferences().
							getInt("soundInfo", 0) != 1)
					{
						SoundClass.getInstance().camera_sound.seekTo(0);
						SoundClass.getInstance().camera_sound.play();	
					}
				}

				if (e.isActionUp()) {
					save_btn.animate(new long[] { 1l }, new int[] { 15 });

				}
				return true;
			}

		};
		this.attachChild(save_btn);
		save_btn.animate(new long[] { 1l }, new int[] { 15 });
		registerTouchArea(save_btn);
		save_btn.registerEntityModifier(new MoveXModifier(1, -200, 60f,
				EaseBounceInOut.getInstance()));
		save_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(.5f, 1, .9f),
						new ScaleModifier(.5f, .9f, 1))));

		mail_btn = new AnimatedSprite(-200f, 135f, 110, 110,
				DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {

					mail_btn.animate(new long[] { 1l }, new int[] { 12 });

					registerUpdateHandler(new TimerHandler(0.5f,
							new ITimerCallback() {

								public void onTimePassed(
										final TimerHandler pTimerHandler) {
									unregisterUpdateHandler(pTimerHandler);

									// This is the same path capture_image writes to, so sharing
									// sends the file from the most recent save.
									File picture = new File(
											Environment
													.getExternalStorageDirectory()
													+ "/Frozen Ice Pop Maker"
													+ "/IcePop.png");

									Intent sendIntent = new Intent();
									sendIntent
											.setAction(Intent.ACTION_SEND);
									sendIntent
											.putExtra(
													Intent.EXTRA_STREAM,
													Uri
															.fromFile(picture));
									sendIntent.setType("image/png");
									// A chooser lets the user pick which app receives the PNG sent
									// as EXTRA_STREAM.
									ResourceManager.getInstance().activity
											.startActivity(Intent.createChooser(
													sendIntent,
													"Picture Share"));

								}
							}));
				}

				if (e.isActionUp()) {
					mail_btn.animate(new long[] { 1l }, new int[] { 11 });

				}
				return true;
			}

		};

		this.attachChild(mail_btn);
		registerTouchArea(mail_btn);
		mail_btn.animate(new long[] { 1l }, new int[] { 11 });
		mail_btn.registerEntityModifier(new MoveXModifier(1.3f, -200, 60f,
				EaseBounceInOut.getInstance()));
		mail_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(.5f, 1, .9f),
						new ScaleModifier(.5f, .9f, 1))));

		eating_btn = new AnimatedSprite(-200f, 245f, 110, 110,
				DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {

					eating_btn.animate(new long[] { 1l }, new int[] { 10 });
					registerUpdateHandler(new TimerHandler(0.5f,
							new ITimerCallback() {
								public void onTimePassed(
										final TimerHandler pTimerHandler) {
									unregisterUpdateHandler(pTimerHandler);
									// After the delay, the eating button is unregistered so it
									// can't start a second capture. The screen is captured, and
									// all four end buttons are moved to (-1000, -1000).
									eatCount=1;
									unregisterTouchArea(eating_btn);
									capture_image_Eating();
									ResourceManager.getInstance().activity
											.toastOnUIThread("Start Eating");
									
									save_btn.setPosition(-1000, -1000);
									mail_btn.setPosition(-1000, -1000);
									eating_btn.setPosition(-1000, -1000);
									more_btn.setPosition(-1000,-1000);
									
								}
							}));
				}

				if (e.isActionUp()) {
					eating_btn.animate(new long[] { 1l }, new int[] { 9 });

				}

				return true;

			}

		};
		this.attachChild(eating_btn);
		registerTouchArea(eating_btn);
		eating_btn.animate(new long[] { 1l }, new int[] { 9 });
		eating_btn.registerEntityModifier(new MoveXModifier(1.6f, -200, 60f,
				EaseBounceInOut.getInstance()));
		eating_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(.5f, 1, .9f),
						new ScaleModifier(.5f, .9f, 1))));

		more_btn = new AnimatedSprite(-200f, 355f, 110, 110,
				DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {
					more_btn.animate(new long[] { 1l }, new int[] { 14 });
					registerUpdateHandler(new TimerHandler(0.5f,
							new ITimerCallback() {
								public void onTimePassed(
										final TimerHandler pTimerHandler) {
									unregisterUpdateHandler(pTimerHandler);
									// Tries the market: URI first. If no activity can handle it,
									// startActivity throws ActivityNotFoundException and the
									// equivalent web search page is opened instead.
									try {
										ResourceManager
												.getInstance().activity
												.startActivity(new Intent(
														Intent.ACTION_VIEW, Uri
																.parse("market://search?q=samplestudio&hl=en")));
									} catch (ActivityNotFoundException anfe) {
										ResourceManager.getInstance().activity
												.startActivity(new Intent(
														Intent.ACTION_VIEW,
														Uri.parse("http://play.google.com/store/search?q=samplestudio&hl=en")));
									}

								}
							}));
				}
				if (e.isActionUp()) {
					more_btn.animate(new long[] { 1l }, new int[] { 13 });
				}
				return true;
			}

		};
		this.attachChild(more_btn);
		more_btn.animate(new long[] { 1l }, new int[] { 13 });
		registerTouchArea(more_btn);
		more_btn.registerEntityModifier(new MoveXModifier(1.9f, -200, 60f,
				EaseBounceInOut.getInstance()));
		more_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(.5f, 1, .9f),
						new ScaleModifier(.5f, .9f, 1))));

	}

	// ==========================================================================================================//
	// Capture Image...
	// ==========================================================================================================//
	public void capture_image() {

		// Reads the display size in pixels so the capture covers the whole screen.
		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager()
				.getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;

		Debug.e("screenHeight"+screenHeight);
		Debug.e("screenWidth"+screenWidth);
		ScreenCapture snapShot = new ScreenCapture();

		File folder = new File(Environment.getExternalStorageDirectory()
				+ "/Frozen Ice Pop Maker");
		// mkdir creates only the last folder level, under the external storage root.
		if (!folder.exists()) {
			folder.mkdir();
		}

		// The capture only happens once the snapshot entity is attached, because it is an entity
		// in the scene.
		attachChild(snapShot);
		// Detached on the update thread once the capture is done, so saves don't pile up captures.
		final Runnable detachSnapShot = new Runnable() {
			public void run() {
				detachChild(snapShot);
			}
		};
		// Writes a full-screen PNG to a fixed file name, so each save replaces the previous one.
		snapShot.capture(0, 0, screenWidth, screenHeight, folder
				.getAbsolutePath()
				+ "/IcePop.png",
				new ScreenCapture.IScreenCaptureCallback() {

					public void onScreenCaptured(String filePath) {

						ResourceManager
								.getInstance()
								.activity
								.toastOnUIThread("Image Save in SD Card in Frozen Ice Pop Maker Directory");
						ResMgr().engine.runOnUpdateThread(detachSnapShot);
					}

					public void onScreenCaptureFailed(String filePath, Exception pException) {
						ResourceManager.getInstance().activity
								.toastOnUIThread("Image not capture");
						ResMgr().engine.runOnUpdateThread(detachSnapShot);
					}
				});

	}

	public void capture_image_Eating() {

		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager()
				.getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;

		Debug.e("screenHeight"+screenHeight);
		Debug.e("screenWidth"+screenWidth);
		ScreenCapture snapShot = new ScreenCapture();

		// The eating capture goes to its own folder and file, separate from the saved picture.
		File folder = new File(Environment.getExternalStorageDirectory()
				+ "/EatingFolder");
		if (!folder.exists()) {
			folder.mkdir();
		}

		attachChild(snapShot);
		// Skips a 150-pixel strip on the left. For example, on an 800x480 display it captures x
		// 150 to 800, a 650x480 image.
		snapShot.capture(150, 0, screenWidth-150, screenHeight, folder
				.getAbsolutePath()
				+ "/image_to_eat.png",
				new ScreenCapture.IScreenCaptureCallback() {

					public void onScreenCaptured(String filePath) {

						// The pop sprites are hidden only after a successful capture, so they
						// still appear in the image before show_eating_xml is called.
						for(int i= 0;i<eating_Item_ArrayList.size();i++){
							eating_Item_ArrayList.get(i).setVisible(false);
						}
						
						ResourceManager.getInstance().activity.show_eating_xml();

						
					}

					public void onScreenCaptureFailed(String filePath, Exception pException) {
						ResourceManager.getInstance().activity
								.toastOnUIThread("Image not capture");
					}
				});

	}

	// ==========================================================================================================//
	// Dialog Box Hide/Show
	// ==========================================================================================================//

	public void appearDialog() {
		// The dialog's touch areas are registered only here, so while the dialog is parked
		// off-screen its yes and no buttons cannot react.
		registerTouchArea(transImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		// Slides the dark overlay, and with it the dialog and its buttons, from x 801 in to x 0
		// over 0.2 s.
		transImg.registerEntityModifier(new MoveXModifier(.2f, 801, 0,
				EaseBounceIn.getInstance()));
		setOnAreaTouchTraversalFrontToBack();
		ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
	}

	// ==========================================================================================================//
	// Dialog Creater
	// ==========================================================================================================//
	private void dialog() {
		// Built at x 801, just past the 800-wide view, so it is out of sight until appearDialog
		// slides it in. Its handler returns true for every touch.
		transImg = new AnimatedSprite(801, 0, 800, 480,
				dialogueRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {

				}
				return true;
			}
		};
		ResMgr().activity.hud.attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });

		// The dialog and its buttons are children of transImg, which is why they are placed
		// relative to it and move with it.
		dialog = new AnimatedSprite(140, 100, 549, 378, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 1 });

		yesButton = new AnimatedSprite(80, 185, 174, 81, dialogueRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {
					// HUD children are detached on the update thread so the entity tree is not
					// changed from the touch callback. This removes the basket and the overlay.
					ResMgr().engine.runOnUpdateThread(new Runnable() {

						public void run() {
							ResMgr().activity.hud.detachChildren();
						}
					});
					// The activity's image view is hidden only when it exists.
					if (ResMgr().activity.img != null) {
						ResMgr().activity
								.setVisibleInvisibleToImageView(View.INVISIBLE);
					}
					SceneManager.getInstance().createMenuScene();
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(300, 185, 174, 81, dialogueRegion, ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, float touch_x,
					float touch_y) {
				if (e.isActionDown()) {
					// Ends the whole process straight away.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });

	}

	// ==========================================================================================================//
	// Resource Manager Initiator
	// ==========================================================================================================//

	private ResourceManager ResMgr() {
		// Shorthand for the singleton that holds the activity, the engine and the vertex buffer
		// object manager used above.
		return ResourceManager.getInstance();
	}
}

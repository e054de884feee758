/*
 * Builds the AndEngine scene where the user decorates an ice pop by choosing a background, stick,
 * coating and fruit, then moves to a final stage with save, share, eat and more buttons.
 * createDecorating_2_Scene must run first: it loads the two tiled regions and builds each piece.
 * Four side buttons each slide one holder panel in to x 120 and the other three out to -200.
 * Tapping an icon in a panel sets a frame on the background, stick or coating sprite and slides
 * the panel back out, while fruit icons add draggable sprites that spin and hide on reaching the
 * basket. Two lists link the stages: itemHolder_ArrayList gathers what the next arrow pushes
 * off-screen, and eating_Item_ArrayList gathers sprites that lose touch at the arrow and are
 * hidden after the eating snapshot.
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

public class Decorating_2 extends Scene {
	/**
	 * Built once by createDecorating_2_Scene and read inside the touch handlers of other sprites,
	 * so each must be assigned before any handler that uses it can fire. save_btn, mail_btn,
	 * eating_btn and more_btn stay null until the next arrow is pressed.
	 */
	AnimatedSprite basket,Bg, next_arrow,item_container,icon_1_style,
			icon_4_style, icon_2_style,icon_3_style,
			item_holder_stick, stick_icon_1, stick_icon_2,stick_icon_3,
			stick_icon_4,btn_fruit,btn_bg,btn_stick,btn_coating,item_holder_bg,
			bg_icon_1, bg_icon_2,bg_icon_3, bg_icon_4,item_holder_coating,item_holder_fruit,
			fruit_icon_1,fruit_icon_2, fruit_icon_3,fruit_icon_4,
			save_btn,mail_btn,eating_btn,more_btn;
	/**
	 * Gets five entries: the four holder panels and the side-menu container. The next arrow moves
	 * every entry to 10000,10000, which takes their child icons and buttons with them.
	 */
	ArrayList<Sprite> itemHolder_ArrayList = new ArrayList<Sprite>();
	/**
	 * Holds the coating sprite plus one entry per fruit tap, so repeated taps add more sprites.
	 * Entries lose their touch areas when the next arrow is pressed and are hidden once the eating
	 * snapshot has been written.
	 */
	ArrayList<Sprite> eating_Item_ArrayList = new ArrayList<Sprite>();
	
	/**
	 * Large stick sprite created by Animation("stickAnim"). The stick icons switch its frame.
	 */
	private AnimatedSprite stick_AnimatedSprite;
	/**
	 * Coating sprite created by Animation("style_color") after the stick, so it is attached later
	 * and draws above it. The coating icons set its frame.
	 */
	private AnimatedSprite style_AnimatedSprite;
	/**
	 * selected holds the fruit code f1 to f4, written by a fruit icon just before
	 * fruit_on_main_Screen reads it. selectStyle2 is the shared SelectStyle_2 instance whose
	 * styleCode offsets the coating frames.
	 */
	String selected;public SelectStyle_2 selectStyle2;
	/**
	 * Set to 1 when the eat button's timer fires.
	 */
	int eatCount;
	/**
	 * Entry point that builds the whole scene. The order matters. Both regions load before any
	 * sprite is built, and selectStyle2 is set before All_icons and Animation("style_color") read
	 * styleCode. The stick sprite is attached before the coating sprite. The four panels are
	 * attached before Main_btn, so the container and its buttons draw above a panel resting at x
	 * 120, which overlaps the container's 134 px width by 14 px.
	 */
	public void createDecorating_2_Scene() {
		ResourceManager.getInstance().activity.admobInterstial();
		// Binding on action down keeps later move events going to the area that got the press, so
		// a fruit keeps following the finger even when a fast drag leaves its bounds.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		// With front-to-back traversal the last-registered area is checked first. Because every
		// handler here returns true, the first area hit consumes the touch.
		setOnAreaTouchTraversalFrontToBack();
		// Every sprite picks its image by frame index. DecorationRegion serves the scene and
		// dialogueRegion serves the quit dialog.
		DecorationRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_decorating_2/", "Decorating_tp.xml",new int[1],40);
		dialogueRegion=ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml",new int[1],5);
		selectStyle2=SelectStyle_2.getInstance();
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
	AnimatedSprite transImg,dialog,yesButton,noButton;
	TiledTextureRegion DecorationRegion;
	TiledTextureRegion dialogueRegion;
	/**
	 * Bg fills the 800 by 480 scene and starts on frame 1, the same frame bg_icon_1 selects. The
	 * basket goes on the activity's HUD rather than on the scene, and the fruits test against it
	 * while being dragged.
	 */
	public void Background() {
		Bg = new AnimatedSprite(0, 0, 800, 480, DecorationRegion, ResMgr().vbom);
		attachChild(Bg);
		// A one-frame animate call only pins a frame, so the 10 ms duration has no visible effect.
		// Every sprite in this scene uses the same idiom.
		Bg.animate(new long[] { 10 }, new int[] { 1 });
		
		basket = new AnimatedSprite(670, 400, 89,89, DecorationRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(basket);
		basket.animate(new long[] { 10 }, new int[] { 0 });
	}
	/**
	 * Builds the arrow that ends decorating. On press it builds the final-stage buttons, hides
	 * itself and the basket, and removes touch from every finished-pop sprite so they can no
	 * longer be dragged. It also moves every panel and the side container far off-screen. Because
	 * the arrow unregisters its own touch area, only the first press runs this.
	 */
	private void next_button() {
		next_arrow = new AnimatedSprite(670, 50, 101,112, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					// Called first, so the final buttons start sliding in while the decorating
					// controls are removed in the same handler.
					eating_sprites();
					unregisterTouchArea(next_arrow);
					next_arrow.setVisible(false);
					basket.setVisible(false);
					for (int i = 0; i < eating_Item_ArrayList.size(); i++) {
						unregisterTouchArea(eating_Item_ArrayList.get(i));
					}
					for (int i = 0; i < itemHolder_ArrayList.size(); i++) {
						itemHolder_ArrayList.get(i).setPosition(10000, 10000);	
					}
					
					// A stored soundInfo of 1 mutes. Any other value plays the click, including
					// the default 0 returned when the key is missing. Every sound in this scene
					// uses the same check.
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						// Rewinding first makes a quick second press replay the click from the
						// start.
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();
					}
					
					
				}

				// Returning true consumes every touch action, not just the press, so no area
				// behind the arrow sees it.
				return true;
			}
		};
		attachChild(next_arrow);
		registerTouchArea(next_arrow);
		next_arrow.animate(new long[] { 10 }, new int[] { 23 });
		// Bounces the arrow forever between x 640 and 660, 0.2 s out and 0.4 s back. Once the
		// modifier starts it overrides the x of 670 given to the constructor.
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new MoveXModifier(0.2f, 640, 660), 
				new MoveXModifier(0.4f, 660, 640)
		)));
	}
	/**
	 * Builds the side menu: a container and four category buttons as its children. Each button
	 * slides its own panel from -200 to 120 in 0.5 s and sends the other three from wherever they
	 * are to -200, so the last button pressed decides which panel rests on screen.
	 */
	private void Main_btn() {
		item_container = new AnimatedSprite(0, 0, 134,490,DecorationRegion, ResMgr().vbom);
		attachChild(item_container);
		// Added so the next arrow clears the menu along with the panels.
		itemHolder_ArrayList.add(item_container);
		item_container.animate(new long[] { 10 }, new int[] { 17 });
		
		
		btn_coating= new AnimatedSprite(3, 20, 110,110, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					// Starts from -200 rather than from getX(). If the coating panel is already
					// open at 120, a second press snaps it off-screen and slides it in again.
					item_holder_coating.registerEntityModifier(new MoveXModifier(0.5f, -200,120));
					// The others slide out from their current x. For a panel already at -200 this
					// is a zero-distance move that ends where it began.
					item_holder_stick.registerEntityModifier(new MoveXModifier(0.5f, item_holder_stick.getX(),-200));
					item_holder_bg.registerEntityModifier(new MoveXModifier(0.5f,item_holder_bg.getX(), -200));
					item_holder_fruit.registerEntityModifier(new MoveXModifier(0.5f, item_holder_fruit.getX(),-200));
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();
					}
				}
				
				return true;
			}
		};
		// As a child of item_container, the button's 3,20 is relative to the container and it
		// moves with it. Touch still needs the registerTouchArea call on the scene.
		item_container.attachChild(btn_coating);
		registerTouchArea(btn_coating);
		btn_coating.animate(new long[] { 10 }, new int[] { 6 });
		// Rocks the button between -20 and 20 degrees, 1.2 s per full cycle, for as long as it
		// exists.
		btn_coating.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new RotationModifier(0.6f, -20,20), 
				new RotationModifier(0.6f, 20,-20)
				)));
		
		// Same pattern as btn_coating, opening the stick panel instead.
		btn_stick= new AnimatedSprite(3,135, 110,110, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					item_holder_stick.registerEntityModifier(new MoveXModifier(0.5f,-200,120));
					item_holder_coating.registerEntityModifier(new MoveXModifier(0.5f,item_holder_coating.getX(),-200 ));
					item_holder_bg.registerEntityModifier(new MoveXModifier(0.5f,item_holder_bg.getX(), -200));
					item_holder_fruit.registerEntityModifier(new MoveXModifier(0.5f,item_holder_fruit.getX(),-200));
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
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
		btn_stick.animate(new long[] { 10 }, new int[] { 8 });
		btn_stick.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new RotationModifier(0.6f, -20,20), 
				new RotationModifier(0.6f, 20,-20)
				)));
		
		
		// Same pattern, opening the fruit panel.
		btn_fruit= new AnimatedSprite(3, 247, 110,110, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					
					item_holder_fruit.registerEntityModifier(new MoveXModifier(0.5f, -200,120));
					item_holder_coating.registerEntityModifier(new MoveXModifier(0.5f, item_holder_coating.getX(),-200));
					item_holder_stick.registerEntityModifier(new MoveXModifier(0.5f, item_holder_stick.getX(),-200));
					item_holder_bg.registerEntityModifier(new MoveXModifier(0.5f, item_holder_bg.getX(),-200));
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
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
		btn_fruit.animate(new long[] { 10 }, new int[] { 7 });
		btn_fruit.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new RotationModifier(0.6f, -20,20), 
				new RotationModifier(0.6f, 20,-20)
				)));
		
		// Same pattern, opening the background panel.
		btn_bg= new AnimatedSprite(3, 358, 110,110, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					item_holder_bg.registerEntityModifier(new MoveXModifier(0.5f, -200,120));
					item_holder_coating.registerEntityModifier(new MoveXModifier(0.5f, item_holder_coating.getX(),-200));
					item_holder_stick.registerEntityModifier(new MoveXModifier(0.5f, item_holder_stick.getX(),-200));
					item_holder_fruit.registerEntityModifier(new MoveXModifier(0.5f, item_holder_fruit.getX(),-200));
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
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
		btn_bg.animate(new long[] { 10 }, new int[] { 5 });
		btn_bg.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new RotationModifier(0.6f, -20,20), 
				new RotationModifier(0.6f, 20,-20)
				)));
	}
	/**
	 * Builds the coating panel off-screen at x -200. Each icon shows the coating frame it applies.
	 * Tapping one copies that frame to style_AnimatedSprite and closes the panel.
	 */
	private void All_icons() {
		item_holder_coating = new AnimatedSprite(-200, 0,123, 490,DecorationRegion, ResMgr().vbom);
		attachChild(item_holder_coating);
		itemHolder_ArrayList.add(item_holder_coating);
		item_holder_coating.animate(new long[] { 10 }, new int[] { 22 });
		
		icon_1_style = new AnimatedSprite(35, 40, 60,100, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					// Coating frames are offset by selectStyle2.styleCode. Icon n and the style
					// sprite use 26 + n + styleCode. For example, styleCode 5 gives frames 32 to 35
					// for icons 1 to 4. All four icons must stay below the region's 40 frames.
					style_AnimatedSprite.animate(new long[] { 50 }, new int[] { 27+selectStyle2.styleCode });
					// Slides the panel from its current x, 120 when open, back to -200, which
					// closes it after a choice.
					item_holder_coating.registerEntityModifier(new MoveXModifier(0.5f, item_holder_coating.getX(),-200));
				}
				return true;
			}
		};
		item_holder_coating.attachChild(icon_1_style);
		registerTouchArea(icon_1_style);
		// The icon's own frame is fixed from styleCode at build time, while the tap handler reads
		// styleCode again at tap time.
		icon_1_style.animate(new long[] { 10 }, new int[] { 27+selectStyle2.styleCode});
		
		icon_2_style = new AnimatedSprite(35, 150, 60,100, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					style_AnimatedSprite.animate(new long[] { 50 }, new int[] { 28+selectStyle2.styleCode });
					item_holder_coating.registerEntityModifier(new MoveXModifier(0.5f, item_holder_coating.getX(),-200));
				}
				return true;
			}
		};
		item_holder_coating.attachChild(icon_2_style);
		registerTouchArea(icon_2_style);
		icon_2_style.animate(new long[] { 10 }, new int[] { 28+selectStyle2.styleCode});
		
		icon_3_style = new AnimatedSprite(35, 250, 60,100, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					style_AnimatedSprite.animate(new long[] { 50 }, new int[] { 29+selectStyle2.styleCode});
					item_holder_coating.registerEntityModifier(new MoveXModifier(0.5f, item_holder_coating.getX(),-200));
				}
				return true;
			}
		};
		item_holder_coating.attachChild(icon_3_style);
		registerTouchArea(icon_3_style);
		icon_3_style.animate(new long[] { 10 }, new int[] { 29+selectStyle2.styleCode });
		
		icon_4_style = new AnimatedSprite(35, 350, 60,100, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					style_AnimatedSprite.animate(new long[] { 50 }, new int[] { 30+selectStyle2.styleCode });
					item_holder_coating.registerEntityModifier(new MoveXModifier(0.5f, item_holder_coating.getX(),-200));
				}
				return true;
			}
		};
		item_holder_coating.attachChild(icon_4_style);
		registerTouchArea(icon_4_style);
		icon_4_style.animate(new long[] { 10 }, new int[] { 30+selectStyle2.styleCode });
		
	}
	/**
	 * Builds the stick panel off-screen at x -200, with icons showing frames 24 to 27. A tap
	 * copies the icon's frame to stick_AnimatedSprite and closes the panel.
	 */
	private void stick_icon() {
		
		item_holder_stick = new AnimatedSprite(-200, 0,123, 490,DecorationRegion, ResMgr().vbom);
		attachChild(item_holder_stick);
		itemHolder_ArrayList.add(item_holder_stick);
		item_holder_stick.animate(new long[] { 10 }, new int[] { 22 });
		
		stick_icon_1 = new AnimatedSprite(50, 40, 38,100, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					// Stick frames are fixed at 24 to 27 and don't depend on selectStyle2.styleCode.
					stick_AnimatedSprite.animate(new long[] { 50 }, new int[] { 24 });
					item_holder_stick.registerEntityModifier(new MoveXModifier(0.5f, item_holder_stick.getX(),-200));
				}
				return true;
			}
		};
		item_holder_stick.attachChild(stick_icon_1);
		registerTouchArea(stick_icon_1);		
		// The 100 ms here and the 10 ms elsewhere make no difference for a single frame.
		stick_icon_1.animate(new long[] { 100 }, new int[] { 24 });

		stick_icon_2 = new AnimatedSprite(50, 140, 38,100, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					stick_AnimatedSprite.animate(new long[] { 50 }, new int[] { 25 });
					item_holder_stick.registerEntityModifier(new MoveXModifier(0.5f, item_holder_stick.getX(),-200));
				}
				return true;
			}
		};
		item_holder_stick.attachChild(stick_icon_2);
		registerTouchArea(stick_icon_2);		
		stick_icon_2.animate(new long[] { 100 }, new int[] { 25 });
		
		stick_icon_3 = new AnimatedSprite(50, 240, 38,100, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					stick_AnimatedSprite.animate(new long[] { 50 }, new int[] { 26 });
					item_holder_stick.registerEntityModifier(new MoveXModifier(0.5f, item_holder_stick.getX(),-200));
				}
				return true;
			}
		};
		item_holder_stick.attachChild(stick_icon_3);
		registerTouchArea(stick_icon_3);		
		stick_icon_3.animate(new long[] { 100 }, new int[] { 26 });
		
		stick_icon_4 = new AnimatedSprite(50, 340, 38,100, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					stick_AnimatedSprite.animate(new long[] { 50 }, new int[] { 27 });
					item_holder_stick.registerEntityModifier(new MoveXModifier(0.5f, item_holder_stick.getX(),-200));
				}
				return true;
			}
		};
		item_holder_stick.attachChild(stick_icon_4);
		registerTouchArea(stick_icon_4);	
		stick_icon_4.animate(new long[] { 100 }, new int[] { 27 });
	}
	/**
	 * Builds the background panel. Icon n shows frame n and sets Bg to frame n. Frame 1 is also
	 * Bg's starting frame, so icon 1 restores the default.
	 */
	private void bg_icons() {
		
		item_holder_bg = new AnimatedSprite(-200, 0,123, 490,DecorationRegion, ResMgr().vbom);
		attachChild(item_holder_bg);
		itemHolder_ArrayList.add(item_holder_bg);
		item_holder_bg.animate(new long[] { 10 }, new int[] { 22 });
		
		bg_icon_1 = new AnimatedSprite(35, 60, 70,50, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					// Only the frame changes. Bg stays the same sprite at the bottom of the scene,
					// so everything attached after it still draws on top.
					Bg.animate(new long[]{50}, new int[]{1});
					item_holder_bg.registerEntityModifier(new MoveXModifier(0.5f, item_holder_bg.getX(),-200));
				}
				
				return true;
			}
		};
		item_holder_bg.attachChild(bg_icon_1);
		registerTouchArea(bg_icon_1);	
		bg_icon_1.animate(new long[] { 10 }, new int[] { 1 });
		
		bg_icon_2 = new AnimatedSprite(35, 170, 70,50, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					Bg.animate(new long[]{50}, new int[]{2});
					item_holder_bg.registerEntityModifier(new MoveXModifier(0.5f, item_holder_bg.getX(),-200));
				}
				
				return true;
			}
		};
		item_holder_bg.attachChild(bg_icon_2);
		registerTouchArea(bg_icon_2);	
		bg_icon_2.animate(new long[] { 10 }, new int[] { 2 });
		
		bg_icon_3 = new AnimatedSprite(35, 270,70,50, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					Bg.animate(new long[]{50}, new int[]{3});
					item_holder_bg.registerEntityModifier(new MoveXModifier(0.5f, item_holder_bg.getX(),-200));
				}
				
				return true;
			}
		};
		item_holder_bg.attachChild(bg_icon_3);
		registerTouchArea(bg_icon_3);	
		bg_icon_3.animate(new long[] { 10 }, new int[] { 3 });
		
		bg_icon_4 = new AnimatedSprite(35, 370, 70,50, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					Bg.animate(new long[]{50}, new int[]{4});
					item_holder_bg.registerEntityModifier(new MoveXModifier(0.5f, item_holder_bg.getX(),-200));
				}
				
				return true;
			}
		};
		item_holder_bg.attachChild(bg_icon_4);
		registerTouchArea(bg_icon_4);	
		bg_icon_4.animate(new long[] { 10 }, new int[] { 4 });
	}
	/**
	 * Builds the fruit panel. Icons 1 to 4 show frames 18 to 21 and map to codes f1 to f4. Each
	 * tap stores the code in selected and then calls fruit_on_main_Screen, which reads it to pick
	 * the sprite to place.
	 */
	private void fruit_icon() {
		item_holder_fruit = new AnimatedSprite(-200, 0,123, 490,DecorationRegion, ResMgr().vbom);
		attachChild(item_holder_fruit);
		itemHolder_ArrayList.add(item_holder_fruit);
		item_holder_fruit.animate(new long[] { 10 }, new int[] { 22 });
		
		fruit_icon_1 = new AnimatedSprite(30, 40, 80,80, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					// Must be assigned before the call below, which compares selected against each
					// fruit code.
					selected="f1";
					fruit_on_main_Screen();
					item_holder_fruit.registerEntityModifier(new MoveXModifier(0.5f, item_holder_fruit.getX(),-200));
					
				}
				return true;
			}
		};
		item_holder_fruit.attachChild(fruit_icon_1);
		registerTouchArea(fruit_icon_1);		
		fruit_icon_1.animate(new long[] { 10 }, new int[] { 18 });
		
		fruit_icon_2 = new AnimatedSprite(40, 150, 60,60, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					selected="f2";
					fruit_on_main_Screen();
					item_holder_fruit.registerEntityModifier(new MoveXModifier(0.5f, item_holder_fruit.getX(),-200));
				}
				return true;
			}
		};
		item_holder_fruit.attachChild(fruit_icon_2);
		registerTouchArea(fruit_icon_2);	
		fruit_icon_2.animate(new long[] { 10 }, new int[] { 19 });
		
		fruit_icon_3 = new AnimatedSprite(30, 250, 60,60, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					selected="f3";
					fruit_on_main_Screen();
					item_holder_fruit.registerEntityModifier(new MoveXModifier(0.5f, item_holder_fruit.getX(),-200));
				}
				return true;
			}
		};
		item_holder_fruit.attachChild(fruit_icon_3);
		registerTouchArea(fruit_icon_3);
		fruit_icon_3.animate(new long[] { 10 }, new int[] { 20});
		
		
		fruit_icon_4 = new AnimatedSprite(30, 350, 70,70, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					selected="f4";
					fruit_on_main_Screen();
					item_holder_fruit.registerEntityModifier(new MoveXModifier(0.5f, item_holder_fruit.getX(),-200));
				}
				return true;
			}
		};
		item_holder_fruit.attachChild(fruit_icon_4);
		registerTouchArea(fruit_icon_4);
		fruit_icon_4.animate(new long[] { 10 }, new int[] { 21 });
	}
	/**
	 * Builds four draggable fruit sprites at fixed spots, but attaches, registers and lists only
	 * the one whose code matches selected. Each call places a new sprite, so tapping fruit 2 twice
	 * stacks two sprites at 400,360. The same drag and basket logic is repeated in each of the
	 * four anonymous classes.
	 */
	private void fruit_on_main_Screen() {
		final AnimatedSprite fruit_1  = new AnimatedSprite(300, 350, 100,100, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,final float pTouchAreaLocalY) {
				// Only move events drag. The initial press does nothing here but is still consumed
				// by the return true.
				if (pSceneTouchEvent.isActionMove()) {
				
					// setPosition takes the top-left corner, so half the size is subtracted to
					// centre the sprite under the finger. For a 100 by 100 fruit and a touch at
					// 500,300, the sprite goes to 450,250.
					this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2, pSceneTouchEvent.getY() -this.getHeight() / 2);	
					// Every move event that overlaps the basket registers another 0.5 s full turn.
					// When a turn finishes the fruit is hidden, but it stays attached and stays in
					// eating_Item_ArrayList.
					if(collidesWith(basket)){
						registerEntityModifier(new RotationModifier(0.5f, 0, 360, new IEntityModifier.IEntityModifierListener() {
							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier, IEntity pItem) {
							}
							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier, IEntity pItem) {
								setVisible(false);
							}
						}));
					}
				}
			return true;
		}
		};
		
		// equals is called on selected, so it must be set before this runs. Each fruit icon sets
		// it immediately before the call.
		if (selected.equals("f1")) {
			attachChild(fruit_1);
			fruit_1.animate(new long[] { 10 }, new int[] { 18 });			
			registerTouchArea(fruit_1);
			eating_Item_ArrayList.add(fruit_1);
		}

		
		// Same drag and basket behaviour as fruit_1, starting at 400,360 with frame 19.
		AnimatedSprite fruit_2 = new AnimatedSprite(400, 360, 100,100, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionMove()) {
					
					this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2, pSceneTouchEvent.getY() -this.getHeight() / 2);
					if(collidesWith(basket)){
						registerEntityModifier(new RotationModifier(0.5f, 0, 360, new IEntityModifier.IEntityModifierListener() {
							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier, IEntity pItem) {
							}
							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier, IEntity pItem) {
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
			fruit_2.animate(new long[] { 10 }, new int[] { 19 });	
			eating_Item_ArrayList.add(fruit_2);
		}
		
		
		// Same behaviour, starting at 370,320 with frame 20.
		AnimatedSprite fruit_3 = new AnimatedSprite(370, 320, 100,100, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.isActionMove()) {
					
					this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2, pSceneTouchEvent.getY()-this.getHeight() / 2);
					if(collidesWith(basket)){
						registerEntityModifier(new RotationModifier(0.5f, 0, 360, new IEntityModifier.IEntityModifierListener() {
							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier, IEntity pItem) {
							}
							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier, IEntity pItem) {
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
			fruit_3.animate(new long[] { 10 }, new int[] {20});
			eating_Item_ArrayList.add(fruit_3);
		}
		
		
		// Same behaviour, starting at 460,320 with frame 21.
		AnimatedSprite fruit_4 = new AnimatedSprite(460, 320, 100,100, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,final float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.isActionMove()) {
					
					this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2, pSceneTouchEvent.getY()-this.getHeight() / 2);
					if(collidesWith(basket)){
						registerEntityModifier(new RotationModifier(0.5f, 0, 360, new IEntityModifier.IEntityModifierListener() {
							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier, IEntity pItem) {
							}
							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier, IEntity pItem) {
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
			fruit_4.animate(new long[] { 10 }, new int[] { 21 });
			eating_Item_ArrayList.add(fruit_4);
		}
		
	}
	/**
	 * Builds one of two sprites by name, and any other name does nothing. createDecorating_2_Scene
	 * calls it once per name, with the stick first, so the coating is attached later and drawn
	 * over the stick.
	 */
	private void Animation(String animName) {
		if (animName.equals("stickAnim")) {
			stick_AnimatedSprite = new AnimatedSprite(407, 170,48,245, DecorationRegion,  ResourceManager.getInstance().vbom);
			attachChild(stick_AnimatedSprite);
			stick_AnimatedSprite.animate(new long[] { 10 }, new int[] { 24 });
		}
		if (animName.equals("style_color")) {
			style_AnimatedSprite = new AnimatedSprite(349, 74, 165,270, DecorationRegion, ResourceManager.getInstance().vbom);
			attachChild(style_AnimatedSprite);
			// Starts on the same frame as icon_1_style, so the pop shows the first coating of the
			// current style until another icon is tapped.
			style_AnimatedSprite.animate(new long[] { 10 }, new int[] { 27 +selectStyle2.styleCode});
			// Listed so it loses touch at the next arrow and is hidden after the eating snapshot.
			// The stick is not listed, so it stays visible.
			eating_Item_ArrayList.add(style_AnimatedSprite);
		}
	}
	/**
	 * Builds the four final-stage buttons at x -200 and slides each to x 60 with a bounce,
	 * staggered at 1, 1.3, 1.6 and 1.9 s, while each pulses between scale 1 and 0.9. Each shows a
	 * pressed frame on down and its normal frame on up. Each runs its action through a 0.5 s
	 * TimerHandler that unregisters itself, so one press runs the action once.
	 */
	private void eating_sprites() {
		save_btn = new AnimatedSprite(-200, 25, 110,110, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {	
				save_btn.animate(new long[] { 1 }, new int[] {16});
					// Each press registers a new timer, so three quick presses schedule three
					// captures of the same file.
					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							capture_image();
						}
					}));
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().camera_sound.seekTo(0);
						SoundClass.getInstance().camera_sound.play();
					}
				}	
				// Restores the normal frame on release, even if the timer has not fired yet.
				if (e.isActionUp()) {
					save_btn.animate(new long[] { 1 }, new int[] {15});
				}
				return true;
			}
		};
		attachChild(save_btn);
		save_btn.animate(new long[] { 1 }, new int[] {15});
		registerTouchArea(save_btn);
		// The move and the scale loop run side by side on one sprite. The move changes only x and
		// the loop changes only scale, so neither undoes the other.
		save_btn.registerEntityModifier(new MoveXModifier(1f,-200,60 , EaseBounceInOut.getInstance()));
		save_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.5f, 1f, .9f), 
				new ScaleModifier(0.5f, .9f, 1f)
		)));
		
		mail_btn = new AnimatedSprite(-200,135, 110,110, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {	
					mail_btn.animate(new long[] { 1 }, new int[] {12});
					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							
							// Points at the same path capture_image writes, so share sends the
							// image saved by the latest Save.
							File picture = new File(Environment.getExternalStorageDirectory()+"/Frozen Ice Pop Maker/IcePop.png");
							final Intent sendIntent = new Intent();
							sendIntent.setAction(Intent.ACTION_SEND);
							sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture));
							sendIntent.setType("image/png");
							// createChooser asks the user to pick the receiving app on every
							// share.
							ResourceManager.getInstance().activity.startActivity(Intent.createChooser(sendIntent, "Picture Share"));
						}
					}));
				}	
				if (e.isActionUp()) {
					mail_btn.animate(new long[] { 1 }, new int[] {11});
				}
				return true;
			}
		};
		attachChild(mail_btn);
		registerTouchArea(mail_btn);
		mail_btn.animate(new long[] { 1 }, new int[] {11});
		mail_btn.registerEntityModifier(new MoveXModifier(1.3f,-200,60 , EaseBounceInOut.getInstance()));
		mail_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.5f, 1f, .9f), 
				new ScaleModifier(0.5f, .9f, 1f)
		)));
		
		eating_btn = new AnimatedSprite(-200, 245, 110,110, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {	
					eating_btn.animate(new long[] { 1 }, new int[] {10});
					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							// Runs only once, because the button unregisters its own touch area
							// here. All four final buttons are then moved to -1000,-1000, out of
							// view.
							eatCount=1;
							unregisterTouchArea(eating_btn);
							capture_image_Eating();
							// The timer callback runs on the engine's update thread, so the toast
							// is routed to the UI thread.
							ResourceManager.getInstance().activity.toastOnUIThread("Start Eating");
							save_btn.setPosition(-1000, -1000);
							mail_btn.setPosition(-1000, -1000);
							eating_btn.setPosition(-1000, -1000);
							more_btn.setPosition(-1000, -1000);
						}
					}));
				}	
				if (e.isActionUp()) {
					eating_btn.animate(new long[] { 1 }, new int[] {9});
				}
				return true;
			}
		};
		attachChild(eating_btn);
		registerTouchArea(eating_btn);
		eating_btn.animate(new long[] { 1 }, new int[] {9});
		eating_btn.registerEntityModifier(new MoveXModifier(1.6f,-200, 60, EaseBounceInOut.getInstance()));
		eating_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.5f, 1f, .9f), 
				new ScaleModifier(0.5f, .9f, 1f)
		)));
		
		more_btn = new AnimatedSprite(-200, 355, 110,110, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {	
					more_btn.animate(new long[] { 1 }, new int[] {14});
					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							
									// Tries the market: scheme first. If no installed activity
									// handles it, startActivity throws ActivityNotFoundException
									// and the same search opens as a web link instead.
									try {
										ResourceManager.getInstance().activity.startActivity(new Intent(
												Intent.ACTION_VIEW, Uri.parse("market://search?q=exampledev&hl=en")));
									} catch (ActivityNotFoundException anfe) {
										ResourceManager.getInstance().activity.startActivity(new Intent(
												Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=exampledev&hl=en")));
									}
						}
					}));
				}	
				if (e.isActionUp()) {
					more_btn.animate(new long[] { 1 }, new int[] {13});
				}
				return true;
			}
		};
		attachChild(more_btn);
		more_btn.animate(new long[] { 1 }, new int[] {13});
		registerTouchArea(more_btn);
		more_btn.registerEntityModifier(new MoveXModifier(1.9f,-200, 60, EaseBounceInOut.getInstance()));
		more_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.5f, 1f, .9f), 
				new ScaleModifier(0.5f, .9f, 1f)
		)));
	}
	/**
	 * Saves the whole screen to IcePop.png in the app's folder on external storage, creating the
	 * folder if needed. Each save overwrites the previous file. The size comes from DisplayMetrics
	 * in device pixels, so a 1280 by 720 display gives a 1280 by 720 image rather than the 800 by
	 * 480 scene size.
	 */
	public void capture_image() {
		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int ScreenHeight = dm.heightPixels;
		int ScreenWidth = dm.widthPixels;
		Debug.e("screenHeight"+ScreenHeight);
		Debug.e("screenWidth"+ScreenWidth);
		ScreenCapture snapShot = new ScreenCapture();
		File folder = new File(Environment.getExternalStorageDirectory()+ "/Frozen Ice Pop Maker");
		if (!folder.exists())
		{
		  // mkdir creates only this one folder level under the external storage root.
		  folder.mkdir();
		}
		// The ScreenCapture entity must be attached to capture during drawing. Each call attaches
		// a new one, detached on the update thread once its capture is done.
		attachChild(snapShot);
		final Runnable detachSnapShot = new Runnable() {
			@Override
			public void run() {
				detachChild(snapShot);
			}
		};
		// Both outcomes show a toast and post detachSnapShot to the update thread. The capture
		// callback does not detach the entity directly.
		snapShot.capture(0, 0, ScreenWidth, ScreenHeight, folder.getAbsolutePath() + "/IcePop.png", new ScreenCapture.IScreenCaptureCallback() {
			@Override
			public void onScreenCaptured(String filePath) {
				ResourceManager.getInstance().activity.toastOnUIThread("Image Save in SD Card in Frozen Ice Pop Maker Directory");
				ResMgr().engine.runOnUpdateThread(detachSnapShot);
			}
			@Override
			public void onScreenCaptureFailed(String filePath, Exception pException) {
				ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
				ResMgr().engine.runOnUpdateThread(detachSnapShot);
			}	
		});
	}
	/**
	 * Captures the screen minus its left 150 px to image_to_eat.png in EatingFolder. On success it
	 * hides the finished-pop sprites and asks the activity to show its eating layout. On a 1280 by
	 * 720 display the shot is 1130 by 720, starting at x 150.
	 */
	public void capture_image_Eating() {
		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int ScreenHeight = dm.heightPixels;
		int ScreenWidth = dm.widthPixels;
		Debug.e("screenHeight"+ScreenHeight);
		Debug.e("screenWidth"+ScreenWidth);
		ScreenCapture snapShot = new ScreenCapture();
		File folder = new File(Environment.getExternalStorageDirectory()+ "/EatingFolder");
		if (!folder.exists())
		{
		  folder.mkdir();
		}
		attachChild(snapShot);
		// Skips the left 150 px where the side menu sits
		snapShot.capture(150, 0, ScreenWidth-150, ScreenHeight, folder.getAbsolutePath() + "/image_to_eat.png", new ScreenCapture.IScreenCaptureCallback() {
			@Override
			public void onScreenCaptured(String filePath) {
				// The sprites are hidden only after the file is written, so the pop appears in the
				// image. The failure path leaves them visible and does not open the eating view.
				for (int i = 0; i < eating_Item_ArrayList.size(); i++) {
					eating_Item_ArrayList.get(i).setVisible(false);
				}
				ResourceManager.getInstance().activity.show_eating_xml();
			}
			@Override
			public void onScreenCaptureFailed(String filePath, Exception pException) {
				ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
			}	
		});
	}
	/**
	 * Shorthand for the ResourceManager singleton, used throughout the scene.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
	/**
	 * Shows the quit dialog built by dialog(). It registers the overlay and both buttons for
	 * touch, slides the overlay from x 801 to 0 in 0.2 s, and hides the activity's image view.
	 */
	public void appearDialog() {
		// Registration order matters. Front-to-back traversal checks the last-registered areas
		// first, so both buttons get their touches before the overlay. The overlay consumes every
		// other touch, so scene sprites registered earlier receive nothing while it is up.
		registerTouchArea(transImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		transImg.registerEntityModifier(new MoveXModifier(0.2f,801,0,EaseBounceIn.getInstance()));
		// Sets the same traversal already chosen in createDecorating_2_Scene, which keeps the
		// button-before-overlay order above.
		setOnAreaTouchTraversalFrontToBack();
		ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
	}
	/**
	 * Builds the quit dialog once, parked at x 801 on the HUD so it draws over the scene. None of
	 * its parts is touchable until appearDialog registers them.
	 */
	private void dialog() {
		// Full-screen backing whose handler returns true for every touch. This is what blocks
		// input to the scene while the dialog is shown.
		transImg = new AnimatedSprite(801, 0,800,480 , dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {
				}	
				return true;
			}
		};
		ResMgr().activity.hud.attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] {4});
		
		dialog = new AnimatedSprite(140, 100,549,378 , dialogueRegion, ResMgr().vbom);
		// The dialog and its buttons are children of transImg, so they slide in with it and their
		// positions are relative to it.
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] {1});
		
		yesButton = new AnimatedSprite(80, 185,174,81, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {
				// Posted to the update thread, so it runs after this touch handler returns and
				// after createMenuScene below has been called. detachChildren removes everything
				// on the HUD, including the basket and this dialog.
				ResMgr().engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						ResMgr().activity.hud.detachChildren();
					}
				});
				// img is checked for null before the activity's image view is hidden.
				if(ResMgr().activity.img!=null)
				{
					ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
				}
				SceneManager.getInstance().createMenuScene();
			
				}	
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] {3});
		
		noButton = new AnimatedSprite(300, 185,174,81, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					// System.exit ends the whole process at once, without going through the
					// activity's finish path.
					System.exit(0);
				
				}	
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] {0});
	}
}

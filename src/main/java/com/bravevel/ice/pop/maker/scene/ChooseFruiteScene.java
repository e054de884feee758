/*
 * Shows three bowls of fruit. A tap on a bowl moves the tick under it, stores the bowl's index in
 * `selectedBowl` and reveals a bouncing next arrow. A tap on that arrow asks `SceneManager` to
 * build the bottle scene. createChooseFruitScene must run before anything else: it stores the
 * static instance, calls the activity's `admobInterstial`, loads the shared dialogue region and
 * attaches every sprite. A quit dialog built on that region waits off screen until appearDialog
 * slides it in; its yes button ends the process and its no button slides it away to the left.
 */
package com.bravevel.ice.pop.maker.scene;

import com.bravevel.ice.pop.maker.manager.ResourceManager;
import com.bravevel.ice.pop.maker.manager.SceneManager;
import com.bravevel.ice.pop.maker.tp_file.chooseFruite_tp;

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

/**
 * Scene where one of three bowls is picked. The tick marks the choice, and `selectedBowl` holds it as 0,
 * 1 or 2 for `bowl_1`, `bowl_2` or `bowl_3`.
 */
public class ChooseFruiteScene extends Scene{
	
	private TextureRegion bgRegion;
	/**
	 * Set only in createChooseFruitScene, so getInstance returns null until that has run and then
	 * returns the most recently built scene.
	 */
	public static ChooseFruiteScene instance;
	Sprite Bg,chooseFruit_Title, strawberry_in_bowl, blueberry_in_bowl, kheera_in_bowl, next_arrow, 
	bowl_1, bowl_2, bowl_3, bowl_1_cover, bowl_2_cover, bowl_3_cover, tick;
	/**
	 * An int field, so it reads 0 until a bowl is tapped; each bowl handler overwrites it.
	 */
	int selectedBowl;
	AnimatedSprite dialog, transImg, noButton,yesButton;
	TiledTextureRegion dialogueRegion;
	/**
	 * The builders run in draw order, since later children draw over earlier ones: covers over the
	 * fruit, the tick over the covers, and the dialog over everything.
	 */
	public void createChooseFruitScene() {

		ResourceManager.getInstance().activity.admobInterstial();
		instance = this;
		// With front-to-back traversal, areas registered later are offered a touch first, and
		// appearDialog relies on this.
		this.setOnAreaTouchTraversalFrontToBack();
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);
		Bg();
		bowls();
		items_in_bowl();
		bowls_covers();
		otherSprites();
		dialog();
	}
	
	
	public static ChooseFruiteScene getInstance(){
		return instance;
	}
	
	private void Bg() {
		
		bgRegion = ResourceManager.getInstance().getSimpleRegion(800, 480, "gfx/scene_chooseFruite/bg.png");
		Bg = new Sprite(0, 0, 800, 480, bgRegion, ResourceManager.getInstance().vbom);
		this.attachChild(Bg);
		
		// Built at x 670, but the loop below moves it between 640 and 660 once it runs; it starts
		// hidden and unregistered, so it can be tapped only after a bowl registers it.
		next_arrow = new Sprite(670, 230, ResourceManager.getInstance().chooseFruiteRegion[chooseFruite_tp.NEXT_ID], ResourceManager.getInstance().vbom){
	
		

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The new scene is requested before the arrow unregisters itself. Sound plays
				// unless the stored soundInfo is 1, and an unset key reads as 0, so sound is on by
				// default.
				if(pSceneTouchEvent.isActionDown()){
					SceneManager.getInstance().createSelectBottle();
					ChooseFruiteScene.this.unregisterTouchArea(next_arrow);
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();
					}
				}
				return true;	
			}
		};
	this.attachChild(next_arrow);
	next_arrow.setVisible(false);
	// One cycle lasts 0.6 s: 0.2 s moving right from 640 to 660, then 0.4 s moving back, repeated
	// without end.
	next_arrow.registerEntityModifier
	(new LoopEntityModifier
	(new SequenceEntityModifier(new MoveXModifier(0.2f, 640, 660), new MoveXModifier(0.4f, 660, 640))));
	}
	
	private void otherSprites() {
		chooseFruit_Title = new Sprite(80, 120, ResourceManager.getInstance().chooseFruiteRegion[chooseFruite_tp.CHOOSE_FRUITS_ID], ResourceManager.getInstance().vbom);
		this.attachChild(chooseFruit_Title);
		// Starts at x -120, left of the visible screen, and stays there until a bowl tap moves it.
		tick = new Sprite(-120, 120, ResourceManager.getInstance().chooseFruiteRegion[chooseFruite_tp.TICK_ID], ResourceManager.getInstance().vbom);
		this.attachChild(tick);
		
	}
	
	private void bowls() {
		bowl_1 = new Sprite(80, 320,  ResourceManager.getInstance().chooseFruiteRegion[chooseFruite_tp.BOWL_ID], ResourceManager.getInstance().vbom){

			@Override
			public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if(e.isActionDown()){
				if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
				SoundClass.getInstance().click_sound.seekTo(0);
				SoundClass.getInstance().click_sound.play();
				}
				// The tick goes 30 px right of this bowl's x of 80, at y 350; the other bowls
				// follow the same rule, 300 to 330 and 520 to 550.
				tick.setPosition(110, 350);
				next_arrow.setVisible(true);
				// Unregistered first, so picking again leaves one registration that the arrow's own
				// unregister removes.
				unregisterTouchArea(next_arrow);
				registerTouchArea(next_arrow);
				selectedBowl=0;
				
				}
				return true;
			}
			
		};
		this.attachChild(bowl_1);
		// The bowls are registered before the dialog's areas, so front-to-back traversal offers
		// touches to the dialog first.
		this.registerTouchArea(bowl_1);
		bowl_2 = new Sprite(300, 320,  ResourceManager.getInstance().chooseFruiteRegion[chooseFruite_tp.BOWL_ID], ResourceManager.getInstance().vbom){

			@Override
			public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if(e.isActionDown()){
				if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
				SoundClass.getInstance().click_sound.seekTo(0);
				SoundClass.getInstance().click_sound.play();
				}	
				tick.setPosition(330, 350);
				next_arrow.setVisible(true);
				unregisterTouchArea(next_arrow);
				registerTouchArea(next_arrow);
				selectedBowl=1;
				
				}
				return true;
			}
			
		};
		this.attachChild(bowl_2);
		this.registerTouchArea(bowl_2);
		bowl_3 = new Sprite(520, 320,  ResourceManager.getInstance().chooseFruiteRegion[chooseFruite_tp.BOWL_ID], ResourceManager.getInstance().vbom){

			@Override
			public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if(e.isActionDown()){
				if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
				SoundClass.getInstance().click_sound.seekTo(0);
				SoundClass.getInstance().click_sound.play();
				}	
				tick.setPosition(550, 350);
				next_arrow.setVisible(true);
				unregisterTouchArea(next_arrow);
				registerTouchArea(next_arrow);
				selectedBowl=2;
				
				}
				return true;
			}
			
		};
		this.attachChild(bowl_3);
		this.registerTouchArea(bowl_3);
		
	}
	
	private void bowls_covers() {
		// The covers sit 9 px below the bowls' y of 320 and are attached after the fruit, so they
		// draw over it; they take no touches.
		bowl_1_cover = new Sprite(80, 329,  ResourceManager.getInstance().chooseFruiteRegion[chooseFruite_tp.BOWL_COVER_ID], ResourceManager.getInstance().vbom);
		this.attachChild(bowl_1_cover);
		bowl_2_cover = new Sprite(300, 329,  ResourceManager.getInstance().chooseFruiteRegion[chooseFruite_tp.BOWL_COVER_ID], ResourceManager.getInstance().vbom);
		this.attachChild(bowl_2_cover);
		bowl_3_cover = new Sprite(520, 329,  ResourceManager.getInstance().chooseFruiteRegion[chooseFruite_tp.BOWL_COVER_ID], ResourceManager.getInstance().vbom);
		this.attachChild(bowl_3_cover);
		
	}
	
	private void items_in_bowl() {

		
		strawberry_in_bowl = new Sprite(95, 325, ResourceManager.getInstance().chooseFruiteRegion[chooseFruite_tp.STRAWBERRY_IN_BOWL_ID], ResourceManager.getInstance().vbom);
		this.attachChild(strawberry_in_bowl);
		
		blueberry_in_bowl = new Sprite(330, 357, ResourceManager.getInstance().chooseFruiteRegion[chooseFruite_tp.BLUEBERRY_IN_BOWL_ID], ResourceManager.getInstance().vbom);
		this.attachChild(blueberry_in_bowl);
		
		kheera_in_bowl = new Sprite(540, 334, ResourceManager.getInstance().chooseFruiteRegion[chooseFruite_tp.KHEERA_IN_BOWL_ID], ResourceManager.getInstance().vbom); 
		this.attachChild(kheera_in_bowl);
		
		
		
	}
	
	/**
	 * Resets the overlay's scale, then slides it over 0.2 s with a bounce-in ease from x 801, just
	 * past the right edge of the 800-wide screen, to 0. It starts from 801 even when the no button
	 * last left it at -810.
	 */
	public void appearDialog() {
		transImg.setScale(1.0f);
		dialog.clearEntityModifiers();
		transImg.registerEntityModifier(new MoveXModifier(0.2f, 801, 0, EaseBounceIn.getInstance()));
		this.setOnAreaTouchTraversalFrontToBack();
		// Brought to the front of the touch areas, above those registered since dialog(), so they
		// can take no touch through the overlay.
		for (AnimatedSprite area : new AnimatedSprite[] { transImg, yesButton, noButton }) {
			unregisterTouchArea(area);
			registerTouchArea(area);
		}
	}

	
	private void dialog() {
		// The overlay is full screen, 800x480, but starts at x 801, so it is hidden. The box and
		// both buttons are its children and move with it, while their touch areas are registered
		// on the scene itself.
		transImg = new AnimatedSprite(801, 0, 800, 480, dialogueRegion, ResMgr().vbom) {
			
			 @Override
				public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Swallows touches so they don't reach the scene behind the dialog
					if(pSceneTouchEvent.isActionDown()){
					}
				 return true;
		 }
		};
		this.attachChild(transImg);
		this.registerTouchArea(transImg);
		// Each sprite on the shared tiled region is held on one tile by a single 1 ms frame: tile
		// 4 for the overlay, 2 for the box, 3 for yes and 0 for no.
		transImg.animate(new long[]{1}, new int[]{4});
		
			dialog = new AnimatedSprite(140, 100, 549, 378, dialogueRegion, ResMgr().vbom);
			transImg.attachChild(dialog);
			dialog.animate(new long[]{1}, new int[]{2});
		
				// Positions here are relative to the dialog box, which in turn is placed at
				// (140,100) inside the overlay.
				yesButton = new AnimatedSprite(80, 185, 174, 81, dialogueRegion, ResMgr().vbom) {
					
					 @Override
						public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()){
								// Ends the whole process at once, with no scene change first.
								System.exit(0);
							}
						 return true;
				 }
				};
				dialog.attachChild(yesButton);
				this.registerTouchArea(yesButton);
				yesButton.animate(new long[]{1}, new int[]{3});
			
				noButton = new AnimatedSprite(300, 185, 174, 81, dialogueRegion, ResMgr().vbom) {
					
					 @Override
						public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()){
								// Slides the overlay from 0 to -810, past the left edge, in 0.2 s;
								// its areas stay registered but now lie off screen.
								transImg.registerEntityModifier(new MoveXModifier(0.2f, 0, -810));
							}
						 return true;
				 }
				};
				dialog.attachChild(noButton);
				this.registerTouchArea(noButton);
				noButton.animate(new long[]{1}, new int[]{0});
	}

	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}

}

/*
 * Shows a freezer into which the ice pop style picked earlier, read from `SelectStyle.styleCode`,
 * is dragged. All three style sprites are built, but only the one whose code matches is attached
 * and registered. Dropping it on the open door shrinks it into place, swaps the open door for the
 * closed one and reveals the next arrow. A tap on the arrow unregisters it and asks `SceneManager`
 * for the decorating scene. A quit dialog waits off screen until appearDialog slides it in.
 */
package com.bravevel.ice.pop.maker.scene;

import com.bravevel.ice.pop.maker.manager.ResourceManager;
import com.bravevel.ice.pop.maker.manager.SceneManager;
import com.bravevel.ice.pop.maker.tp_file.freeze_Ice_tp;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseBounceIn;

public class Freeze_Ice extends Scene{
	
	private TextureRegion bgRegion;
	Sprite Bg,style_1,style_2,style_3,freezer,freezer_door_closed,freezer_door_open,next_arrow;	
	AnimatedSprite dialog,transImg,yesButton,noButton;
	TiledTextureRegion dialogueRegion;
	public SelectStyle selectStyle;
	/**
	 * Freezer runs before otherSprites, so the style draws over the freezer and open door.
	 * Freezer_close_door runs after, so the closed door, once shown, draws over the dropped style.
	 */
	public void createFreezeIceScene() {
		ResourceManager.getInstance().activity.admobInterstial();
		// `styleCode` here picks the shown style: 1, 5 or 9 attaches `style_1`, `style_2` or
		// `style_3`. Any other value attaches none.
		selectStyle = SelectStyle.getInstance();
		this.setOnAreaTouchTraversalFrontToBack();
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);
		Bg();
		Freezer();
		otherSprites();
		Freezer_close_door();
		dialog();
	}
	
	private void Bg() {
		
		bgRegion = ResourceManager.getInstance().getSimpleRegion(800, 480, "gfx/scene_FreezeIce/bg.png");
		Bg = new Sprite(0, 0, 800, 480, bgRegion, ResourceManager.getInstance().vbom);
		this.attachChild(Bg);
		
		
		// Hidden and unregistered until a style is dropped; the loop below then moves it between x
		// 640 and 660 every 0.6 s.
		next_arrow = new Sprite(670, 230,  ResourceManager.getInstance().freeze_Ice[freeze_Ice_tp.NEXT_ID], ResourceManager.getInstance().vbom){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// Unregistered before the decorating scene is requested, so further touches on
					// the arrow ask for nothing more.
					Freeze_Ice.this.unregisterTouchArea(next_arrow);
					SceneManager.getInstance().createDecorating();
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
					SoundClass.getInstance().next_sound.play();
					}
				}
				return true;	
			}
		};
	this.attachChild(next_arrow);
	next_arrow.setVisible(false);
	next_arrow.registerEntityModifier
	(new LoopEntityModifier
	(new SequenceEntityModifier(new MoveXModifier(0.2f, 640, 660), new MoveXModifier(0.4f, 660, 640))));
		
		
		
	}
	
	private void otherSprites() {
		// Each style is built at (100,180) and sized 130x250, whatever the code.
		style_1 = new Sprite(100, 180, 130, 250, ResourceManager.getInstance().freeze_Ice[freeze_Ice_tp.STYLE_1_ID], ResourceManager.getInstance().vbom){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only move events drag the sprite, so a tap without moving leaves it in place.
				// Example: a finger at (300,300) centres the 130x250 sprite, putting its top-left
				// corner at (235,175).
				if(pSceneTouchEvent.isActionMove()){
					setPosition(pSceneTouchEvent.getX()-getWidth()/2, pSceneTouchEvent.getY()-getHeight()/2);
					// The drop happens mid-drag, as soon as the sprite overlaps the open door. It
					// shrinks from scale 1 to 0.6 over 1 s, snaps to (440,135) and unregisters
					// itself, so later moves in the same drag no longer reach it.
					if(this.collidesWith(freezer_door_open)){
						registerEntityModifier(new ScaleModifier(1, 1, 0.6f));
						if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
						SoundClass.getInstance().next_sound.play();
						}	
						
						style_1.setPosition(440, 135);
						unregisterTouchArea(style_1);
						freezer_door_open.setVisible(false);
						freezer_door_closed.setVisible(true);
						next_arrow.setVisible(true);
						// This is the only place the arrow is registered, so it takes taps only
						// after a drop.
						registerTouchArea(next_arrow);
						
					}
				}
				return true;
			}
		};
		
	// Code 1 selects this sprite; if no code matches, no style appears and the arrow can never be
	// shown.
	if(selectStyle.styleCode==1){
		this.attachChild(style_1);
		this.registerTouchArea(style_1);
	}
		// Same drag and drop as style_1, attached only when the code is 5.
		style_2 = new Sprite(100, 180, 130, 250, ResourceManager.getInstance().freeze_Ice[freeze_Ice_tp.STYLE_2_ID], ResourceManager.getInstance().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionMove()){
					setPosition(pSceneTouchEvent.getX()-getWidth()/2, pSceneTouchEvent.getY()-getHeight()/2);
					if(this.collidesWith(freezer_door_open)){
						registerEntityModifier(new ScaleModifier(1, 1, 0.6f));
						if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
						SoundClass.getInstance().next_sound.play();
						}	
						
						style_2.setPosition(440, 135);
						unregisterTouchArea(style_2);
						freezer_door_open.setVisible(false);
						freezer_door_closed.setVisible(true);
						next_arrow.setVisible(true);
						registerTouchArea(next_arrow);
						
					}
				}
				return true;
			}
		};
		if(selectStyle.styleCode==5){
			this.attachChild(style_2);
			this.registerTouchArea(style_2);
		}
		// Same drag and drop as style_1, attached only when the code is 9.
		style_3 = new Sprite(100, 180, 130, 250, ResourceManager.getInstance().freeze_Ice[freeze_Ice_tp.STYLE_3_ID], ResourceManager.getInstance().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionMove()){
					setPosition(pSceneTouchEvent.getX()-getWidth()/2, pSceneTouchEvent.getY()-getHeight()/2);
					if(this.collidesWith(freezer_door_open)){
						registerEntityModifier(new ScaleModifier(1, 1, 0.6f));
						if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
						SoundClass.getInstance().next_sound.play();
						}	
						
						style_3.setPosition(440, 135);
						unregisterTouchArea(style_3);
						freezer_door_open.setVisible(false);
						freezer_door_closed.setVisible(true);
						next_arrow.setVisible(true);
						registerTouchArea(next_arrow);
						
					}
				}
				return true;
			}
		};
		if(selectStyle.styleCode==9){
			this.attachChild(style_3);
			this.registerTouchArea(style_3);
		}
	}
	private void Freezer() {

		freezer = new Sprite(370, 80, ResourceManager.getInstance().freeze_Ice[freeze_Ice_tp.FREEZER_ID], ResourceManager.getInstance().vbom);
		this.attachChild(freezer);
		// Every drag is tested against this open door; at the drop it is hidden and the closed
		// door takes its place.
		freezer_door_open = new Sprite(520, 110, ResourceManager.getInstance().freeze_Ice[freeze_Ice_tp.FREEZER_DOOR_OPEN_ID], ResourceManager.getInstance().vbom);
		this.attachChild(freezer_door_open);
		
	}

	private void Freezer_close_door() {

		// Sits 140 px left of the open door's x of 520 and stays hidden until a drop.
		freezer_door_closed = new Sprite(380, 110, ResourceManager.getInstance().freeze_Ice[freeze_Ice_tp.FREEZER_DOOR_CLOSED_ID], ResourceManager.getInstance().vbom);
		this.attachChild(freezer_door_closed);
		freezer_door_closed.setVisible(false);
		
		
	}
	
	
	/**
	 * The overlay always enters from x 801 over 0.2 s with a bounce-in ease, and is reset to full
	 * scale first.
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
		// Starts just off the right edge; its child box and buttons travel with it.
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
		transImg.animate(new long[]{1}, new int[]{4});
		
			dialog = new AnimatedSprite(140, 100, 549, 378, dialogueRegion, ResMgr().vbom);
			transImg.attachChild(dialog);
			dialog.animate(new long[]{1}, new int[]{2});
		
				yesButton = new AnimatedSprite(80, 185, 174, 81, dialogueRegion, ResMgr().vbom) {
					
					 @Override
						public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()){
								// Terminates the process immediately.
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
								// Moves the overlay off the left edge, to -810, in 0.2 s;
								// appearDialog can bring it back.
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

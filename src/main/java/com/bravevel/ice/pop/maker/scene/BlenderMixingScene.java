/*
 * Builds the blender step of the game as a fixed layout of ingredient sprites around a blender,
 * then unlocks them one at a time. Each finished pour registers the next sprite's touch area and
 * starts its pulse, so only one item can be dragged at a time: yogurt cup, bowl, jello packet,
 * water cup, then the on button and the next arrow. Every builder and touch callback shares the
 * sprite fields, so createBlenderMixingScene must build all of them before any touch arrives. The
 * scene also carries a quit-confirmation overlay that slides in when appearDialog is called.
 */
package com.bravevel.ice.pop.maker.scene;

import com.bravevel.ice.pop.maker.manager.ResourceManager;
import com.bravevel.ice.pop.maker.manager.SceneManager;
import com.bravevel.ice.pop.maker.tp_file.blender_Mixing_tp;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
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

public class BlenderMixingScene extends Scene
{
	/**
	 * The touch callbacks reach the other sprites through these fields, so each one must be
	 * assigned before its touch area is registered.
	 */
	Sprite Bg,bowl,bowl_cover,cup_water,cup_yogurt,cup_water_rotate,cup_yogurt_rotate,
		packet_jello_rotate,packet_pour_in_blender,strawberry_in_bowl,strawberry_in_blender,packet_jello,
		cup_yogurt_pour,water_in_blender,blender,blender_cover,blender_head,on_btn,next_arrow,transparent_Img1,
		transparent_Img2;
	private TextureRegion bgRegion;
	private AnimatedSprite mix_AnimatedSprite;
	private TiledTextureRegion mixRegion;
	
	TiledTextureRegion dialogueRegion;
	/**
	 * The quit overlay is a backdrop that holds the dialog panel, and the panel holds the two
	 * buttons; all four draw tiles from dialogueRegion.
	 */
	AnimatedSprite 	transImg,dialog,yesButton, noButton;
	
	public void createBlenderMixingScene()
	{
		getRM().activity.admobInterstial();
		// With front-to-back traversal, the most recently registered touch area gets the first
		// chance at a touch, which the dialog's re-registration relies on.
		setOnAreaTouchTraversalFrontToBack();

		// This region has to be loaded before dialog() builds its four sprites from it.
		dialogueRegion=ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);
		Bg();
		blenderSprites();
		// Only cup_yogurt gets a touch area during setup; bowl, packet_jello, cup_water and on_btn
		// are registered later by the callback chain.
		cup_yogurt();
		bowl();
		cup_water();
		packet_jello();
		// Attached after the liquid sprites, so the mix animation draws over them; the on_btn
		// handler dereferences it.
		Animation("mixAnim");
		// Built after the scene sprites because it goes on the activity's HUD.
		blender_cover();
		dialog();
	}
	private void Bg(){
		bgRegion = getRM().getSimpleRegion(800, 480,"gfx/scene_BlenderMixing/bg.png");
		// A full-screen 800x480 background attached first, so every later child draws over it.
		Bg=new Sprite(0,0,800,480,bgRegion,getRM().vbom);
		attachChild(Bg);

		next_arrow=new Sprite(670, 230, getRM().blenderMixing[blender_Mixing_tp.NEXT_ID], getRM().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					SceneManager.getInstance().createSelectStyle();
					// The cover and head sit on the HUD rather than on this scene, so they are
					// hidden here to keep them from showing after the scene changes.
					blender_cover.setVisible(false);
					blender_head.setVisible(false);
					// a stored value of 1 means sound is switched off
					if(getRM().activity.getSharedPreferences().getInt("soundInfo", 0) != 1){
						SoundClass.getInstance().next_sound.play();
					}
					// Unregistered so that a second tap can't call createSelectStyle again.
					unregisterTouchArea(next_arrow);
				}
				return true;
			}
		};
		attachChild(next_arrow);
		// Stays hidden and unregistered until on_btn is tapped.
		next_arrow.setVisible(false);
		// Bobs forever: 0.2 s right from 660 to 690, then 0.4 s back.
		next_arrow.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier( new MoveXModifier(0.2f, 660, 690),
						new MoveXModifier(0.4f, 690, 660))));
	}
	private void blenderSprites(){
		blender=new Sprite(300f, 90f,getRM().blenderMixing[blender_Mixing_tp.BLENDER_BODY_ID],getRM().vbom);
		attachChild(blender);
		on_btn=new Sprite(390, 368, getRM().blenderMixing[blender_Mixing_tp.ON_BTN_ID], getRM().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// The three durations match the three tiles of mixRegion, so each tile shows
					// once per cycle, with a loop count of 2.
					long[] frameDuration = new long[] { 200, 400, 600};
					mix_AnimatedSprite.animate(frameDuration,2);
					mix_AnimatedSprite.setVisible(true);
					// A 0.001 s modifier sets alpha to 0.5 almost at once, leaving the blender
					// visible through the mix.
					mix_AnimatedSprite.registerEntityModifier(new AlphaModifier(0.001f, 1, 0.5f));
					// Unregistering the button and stopping its pulse keeps the mix from being
					// restarted.
					unregisterTouchArea(on_btn);
					on_btn.clearEntityModifiers();
					blender_cover.setVisible(true);
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
				}
				return true;
			}
		};
		attachChild(on_btn);
		
		// These are invisible drop targets; collidesWith tests geometry, so hidden sprites still
		// report overlap. Img1 takes the yogurt and the bowl, and Img2 takes the jello and the
		// water.
		transparent_Img1 = new Sprite(260f, 100f,getRM().blenderMixing[blender_Mixing_tp.TRANSPARENT_IMG_ID],getRM().vbom);
		attachChild(transparent_Img1);
		transparent_Img1.setVisible(false);
		transparent_Img2 = new Sprite(460f, 100f,getRM().blenderMixing[blender_Mixing_tp.TRANSPARENT_IMG_ID],getRM().vbom);
		attachChild(transparent_Img2);
		transparent_Img2.setVisible(false);
	}
	private void blender_cover(){
		blender_cover=new Sprite(305f, 90f,getRM().blenderMixing[blender_Mixing_tp.BLENDER_COVER_ID],getRM().vbom);
		// On the HUD, the cover draws above every scene child, including the liquids and the mix
		// animation.
		getRM().activity.hud.attachChild(blender_cover);
		// Starts 300 px above the top edge and is lowered to y 90 once the water has poured.
		blender_head=new Sprite(290f, -300f,getRM().blenderMixing[blender_Mixing_tp.BLENDER_HEAD_ID],getRM().vbom);
		getRM().activity.hud.attachChild(blender_head);
	}
	private void cup_yogurt(){
		cup_yogurt=new Sprite(110f, 200,getRM().blenderMixing[blender_Mixing_tp.CUP_YOGURT_ID],getRM().vbom){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionMove()){
					// Only move events drag the cup, and it is centred under the finger: a touch
					// at (300,200) on a 100x80 sprite puts its top-left at (250,160).
					this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2
							,pSceneTouchEvent.getY() - this.getHeight() / 2);
					if(this.collidesWith(transparent_Img1)){
						// Unregistering first stops later move events in the same drag from
						// starting the pour again.
						unregisterTouchArea(cup_yogurt);
						cup_yogurt.setVisible(false);
						cup_yogurt_rotate.setVisible(true);
						// The pour fades from 0 to 0.5 over 2 s, and the listener moves the flow
						// on when the fade ends.
						cup_yogurt_pour.registerEntityModifier(new AlphaModifier(2, 0f, 0.5f,
								new IEntityModifier.IEntityModifierListener() {
							public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {}
							public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
								cup_yogurt_rotate.setVisible(false);
								// A scale pulse of 1 to 0.9 and back each second marks the bowl as
								// the next item.
								bowl.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f,1,0.9f)
								,new ScaleModifier(0.5f,0.9f,1))));
								registerTouchArea(bowl);
							}
						}));
					}
				}
				return true;
			}
		};
		attachChild(cup_yogurt);
		// The same pulse marks the yogurt cup as the first item.
		cup_yogurt.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f,1,0.9f)
		,new ScaleModifier(0.5f,0.9f,1))));
		registerTouchArea(cup_yogurt);
		cup_yogurt_rotate=new Sprite(130, 30,getRM().blenderMixing[blender_Mixing_tp.POUR_CUP_BOTTOM_ID],getRM().vbom);
		attachChild(cup_yogurt_rotate);
		cup_yogurt_rotate.setVisible(false);
		cup_yogurt_pour=new Sprite(315f, 190f,140f,108f,getRM().blenderMixing[blender_Mixing_tp.CUP_YOGURT_POUR_ID],getRM().vbom);
		attachChild(cup_yogurt_pour);
		// Hidden almost at once by fading from 1 to 0 in 0.001 s; it stays attached so a later
		// AlphaModifier can fade it in.
		cup_yogurt_pour.registerEntityModifier(new AlphaModifier(0.001f, 1, 0f));
	}
	private void bowl(){
		bowl=new Sprite(70f, 350,getRM().blenderMixing[blender_Mixing_tp.BOWL_ID],getRM().vbom){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionMove()){
					this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2
							,pSceneTouchEvent.getY() - this.getHeight() / 2);
					// Dragging stops the pulse.
					bowl.clearEntityModifiers();
					if(this.collidesWith(transparent_Img1)){
						unregisterTouchArea(bowl);
						// Snaps to a fixed pouring pose whatever the drop point, then tilts 90
						// degrees over 1 s.
						bowl.setPosition(250f, 70f);
						bowl.registerEntityModifier(new RotationModifier(1,0,90,
								new IEntityModifier.IEntityModifierListener() {
							public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {}
							public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
								// The strawberries appear in the blender at half alpha.
								strawberry_in_blender.registerEntityModifier(new AlphaModifier(0.001f, 0, 0.5f));
								// Hiding the bowl also hides strawberry_in_bowl and bowl_cover,
								// because they are its children.
								bowl.setVisible(false);
								registerTouchArea(packet_jello);
								packet_jello.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f,1,0.9f)
								,new ScaleModifier(0.5f,0.9f,1))));
							}
						}));

					}
				}
				return true;
			}
		};
		this.attachChild(bowl);
		strawberry_in_bowl=new Sprite(25f, 30,getRM().blenderMixing[blender_Mixing_tp.STRAWBERRY_IN_BOWL_ID],getRM().vbom);
		// As children, these move, rotate and hide together with the bowl.
		bowl.attachChild(strawberry_in_bowl);
		bowl_cover=new Sprite(0f, 10,getRM().blenderMixing[blender_Mixing_tp.BOWL_COVER_ID],getRM().vbom);
		bowl.attachChild(bowl_cover);
		
		strawberry_in_blender=new Sprite(340, 200f,getRM().blenderMixing[blender_Mixing_tp.STRAWBERRY_IN_BLENDER_ID],getRM().vbom);
		attachChild(strawberry_in_blender);
		// Starts at alpha 0, in the same way as the other liquid sprites.
		strawberry_in_blender.registerEntityModifier(new AlphaModifier(0.001f, 1, 0f));
	}
	private void packet_jello(){
		packet_jello=new Sprite(500f, 290,getRM().blenderMixing[blender_Mixing_tp.PACKET_JELLO_ID],getRM().vbom){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionMove()){	
					this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2
							,pSceneTouchEvent.getY() - this.getHeight() / 2);
					packet_jello.clearEntityModifiers();
					if(this.collidesWith(transparent_Img2)){
						unregisterTouchArea(packet_jello);
						// Snaps beside Img2 and tilts 60 degrees the other way over 0.5 s.
						packet_jello.setPosition(420f, 22f);
						packet_jello.registerEntityModifier(new RotationModifier(0.5f,0,-60,
								new IEntityModifier.IEntityModifierListener() {
							public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {}
							public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
								packet_jello.setVisible(false);
								packet_jello_rotate.setVisible(true);
								// The powder fades from 0 to 0.5 over 1 s before the water cup is
								// unlocked.
								packet_pour_in_blender.registerEntityModifier(new AlphaModifier(1, 0, 0.5f,
										new IEntityModifier.IEntityModifierListener() {
									public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {}
									public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
										packet_jello_rotate.setVisible(false);
										cup_water.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f,1,0.9f)
										,new ScaleModifier(0.5f,0.9f,1))));
										registerTouchArea(cup_water);
									}
								}));
							}
						}));
						
					}
				}
				return true;
			}
		};
		attachChild(packet_jello);
		packet_jello_rotate=new Sprite(350, 0,getRM().blenderMixing[blender_Mixing_tp.PACKET_JELLO_ROTATE_ID],getRM().vbom);
		attachChild(packet_jello_rotate);
		packet_jello_rotate.setVisible(false);
		packet_pour_in_blender=new Sprite(315f, 210f,getRM().blenderMixing[blender_Mixing_tp.PACKET_POUR_IN_BLENDER_ID],getRM().vbom);
		attachChild(packet_pour_in_blender);
		// Starts at alpha 0 until the packet pours.
		packet_pour_in_blender.registerEntityModifier(new AlphaModifier(0.001f, 1, 0f));
	}
	private void cup_water(){
		cup_water=new Sprite(630f, 220,getRM().blenderMixing[blender_Mixing_tp.CUP_WATER_ID],getRM().vbom){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionMove()){
					this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2
							,pSceneTouchEvent.getY() - this.getHeight() / 2);
					cup_water.clearEntityModifiers();
					if(this.collidesWith(transparent_Img2)){
						unregisterTouchArea(cup_water);
						// Snaps into the pouring pose and tilts 70 degrees over 1 s.
						cup_water.setPosition(465f, -5f);
						cup_water.registerEntityModifier(new RotationModifier(1,0,-70,
								new IEntityModifier.IEntityModifierListener() {
							public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {}
							public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
								// Uses the same soundInfo check as the next arrow.
								if(getRM().activity.getSharedPreferences().getInt("soundInfo", 0) != 1){
									SoundClass.getInstance().waterSound.play();
								}
								cup_water.setVisible(false);
								cup_water_rotate.setVisible(true);	
								// Unlike the other liquids, the water fades all the way to alpha
								// 1, over 1 s.
								water_in_blender.registerEntityModifier(new AlphaModifier(1, 0, 1,
										new IEntityModifier.IEntityModifierListener() {
									public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {}
									public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
										cup_water_rotate.setVisible(false);
										// The head drops into place in 0.5 s, and the on button
										// pulses outward from 1 to 1.1 instead of shrinking.
										blender_head.registerEntityModifier(new MoveYModifier(0.5f,-300f,90f));
										on_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f,1,1.1f)
										,new ScaleModifier(0.5f,1.1f,1))));
										registerTouchArea(on_btn);
									}
								}));
								
							}
						}));	
					}
				}
				return true;
			}
		};
		attachChild(cup_water);
		cup_water_rotate=new Sprite(350, 0,getRM().blenderMixing[blender_Mixing_tp.CUP_WATER_ROTATE_ID],getRM().vbom);
		attachChild(cup_water_rotate);
		cup_water_rotate.setVisible(false);
		
		water_in_blender=new Sprite(320f,190f,125f,110f,getRM().blenderMixing[blender_Mixing_tp.WATER_IN_BLENDER_ID],getRM().vbom);
		attachChild(water_in_blender);
		water_in_blender.registerEntityModifier(new AlphaModifier(0.001f, 1, 0f));
	}
	
	private void  Animation(String animName){
		// Only "mixAnim" builds anything; any other name leaves mix_AnimatedSprite unset.
		if(animName.equals("mixAnim")){
			// The 1024x1024 texture is split into 3 columns by 1 row, giving one tile per
			// animation frame.
			mixRegion = getRM().getTiledRegion(1024, 1024, "gfx/scene_BlenderMixing/mixAnimation.png", 3, 1);
			// Sized 175x110 and placed over the blender jar where the liquids show.
			mix_AnimatedSprite= new AnimatedSprite(295, 190,175,110, mixRegion, getRM().vbom);
			attachChild(mix_AnimatedSprite);
			mix_AnimatedSprite.setVisible(false);
		}
	}
	// ===========================================================
	// Anim Dialogue
	// ===========================================================
	/******************Show dialog**********/
	public void appearDialog(){
		// Each call starts the slide at x 801 and bounces it in to 0 over 0.2 s, wherever the no
		// button last left the backdrop.
		transImg.setScale(1f);
		dialog.clearEntityModifiers();
		transImg.registerEntityModifier(new MoveXModifier(0.2f, 801, 0, EaseBounceIn.getInstance()));
		setOnAreaTouchTraversalFrontToBack();
		// Brought to the front of the touch areas, above those registered since dialog(), so they
		// can take no touch through the overlay.
		for (AnimatedSprite area : new AnimatedSprite[] { transImg, yesButton, noButton }) {
			unregisterTouchArea(area);
			registerTouchArea(area);
		}
	}
	private void dialog(){
		// full-screen backdrop that swallows touches while the dialog is shown
		transImg = new AnimatedSprite(801, 0, 800, 480,dialogueRegion, getRM().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY) {
				pSceneTouchEvent.isActionDown();
				// Returns true for every event, so touches landing on the backdrop are consumed.
				return true;
			};
		};
		attachChild(transImg);
		registerTouchArea(transImg);
		// A one-entry frame list pins a single tile: 4 here, 2 for the panel, 3 for yes and 0 for
		// no.
		transImg.animate(new long[] { 1 }, new int[]{ 4});


		dialog = new AnimatedSprite(140, 100, 549, 378, dialogueRegion, getRM().vbom);
		// As a child of transImg, the panel slides in and out with it.
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[]{ 2 });

		yesButton = new AnimatedSprite(80, 185, 174,81, dialogueRegion, getRM().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// System.exit ends the whole process straight away.
					System.exit(0);
				}
				return true;
			};
		};
		dialog.attachChild(yesButton);
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[]{ 3 });

		noButton = new AnimatedSprite(300, 185, 174, 81, dialogueRegion, getRM().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// Slides the backdrop to x -810 over 0.2 s, taking the panel and buttons off
					// screen with it.
					transImg.registerEntityModifier(new MoveXModifier(0.2f, 0, -810));
				}
				return true;
			};
		};
		dialog.attachChild(noButton);
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[]{ 0 });
	}
	private ResourceManager getRM(){
		// Shorthand for the ResourceManager singleton, which supplies regions, vbom and the
		// activity.
		return ResourceManager.getInstance();
	}
}

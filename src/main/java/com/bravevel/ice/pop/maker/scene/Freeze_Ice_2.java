/*
 * Builds the freezing step. The player drags the chosen ice-pop sprite onto the open freezer door.
 * That closes the door, shrinks the pop into place and reveals a bouncing next arrow, which leads
 * on to the decorating scene. createFreezeIce_2_Scene fills every field that the touch handlers
 * and appearDialog read, so it has to run first. A quit-confirmation overlay waits off-screen
 * until appearDialog slides it in.
 */
package com.bravevel.ice.pop.maker.scene;

import com.bravevel.ice.pop.maker.manager.ResourceManager;
import com.bravevel.ice.pop.maker.manager.SceneManager;
import com.bravevel.ice.pop.maker.tp_file.freezing_2_tp;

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

public class Freeze_Ice_2 extends Scene {

	private TextureRegion bgRegion;
	Sprite Bg, next_arrow;
	Sprite freezer, freezer_door_open, freezer_door_closed;

	public SelectStyle_2 selectStyle_2;
	private TiledTextureRegion selectedStyleRegion;

	private AnimatedSprite selectedStyle_AnimatedSprite;

	AnimatedSprite transImg, dialog;
	AnimatedSprite yesButton, noButton;
	TiledTextureRegion dialogueRegion;

	Sprite style_1, style_2, style_3;

	public void createFreezeIce_2_Scene() {
		
		ResMgr().activity.admobInterstial();

		// Its syrupFrame picks which tile of the dragged sprite is shown in selectedStyle().
		selectStyle_2 = SelectStyle_2.getInstance();
		// With front-to-back traversal, the most recently registered touch area is tested first.
		// Every handler here returns true, so the first area hit consumes the touch.
		setOnAreaTouchTraversalFrontToBack();
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/dialogue/", "dialog.xml", new int[] { 0 }, 5);

		// Attach order sets drawing order: the closed door is attached after the dragged pop so it
		// draws over it, and dialog() comes last so the overlay covers everything.
		Bg();
		Freezer();
		Animation("selectedStyleAnim");
		selectedStyle();

		Freezer_close_door();
		dialog();
	}

	private void Bg() {
		bgRegion = ResourceManager.getInstance().getSimpleRegion(800, 480,
				"gfx/scene_FreezeIce_2/bg.png");
		Bg = new Sprite(0, 0, 800, 480, bgRegion, ResourceManager.getInstance().vbom);

		attachChild(Bg);

		// Stays hidden and unregistered until the drag handler drops the pop in the freezer. Once
		// the loop modifier runs it sets x between 640 and 660, replacing the 670 given here.
		next_arrow = new Sprite(670,   230, ResourceManager.getInstance().freezeIce_2_Region[freezing_2_tp.NEXT_ID],ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent touchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (touchEvent.isActionDown()) {
					// Unregistering first stops a second tap from creating the decorating scene
					// again.
					unregisterTouchArea(next_arrow);
					SceneManager.getInstance().createDecorating_2();
					
					// soundInfo is 1 when sound was switched off on the menu; 0 (never set) or 2
					// lets the sound play.
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next_sound.play();
					}
				}
				return true;
			}
		};
		attachChild(next_arrow);
		next_arrow.setVisible(false);
		// One cycle moves right from 640 to 660 in 0.2 s and back in 0.4 s, repeated forever.
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new MoveXModifier(0.2f, 640.0f, 660.0f),
						new MoveXModifier(0.4f, 660.0f, 640.0f))));
	}

	private void selectedStyle() {
		selectedStyle_AnimatedSprite.animate(10, false);
		// This replaces the animation just started and shows only tile syrupFrame, so syrupFrame must
		// be a valid tile index of the 4×3 region (0–11).
		selectedStyle_AnimatedSprite.animate(new long[] { 200 }, new int[] { selectStyle_2.syrupFrame });
	}

	private void Freezer() {
		freezer = new Sprite(370, 80,ResourceManager.getInstance().freezeIce_2_Region[freezing_2_tp.FREEZER_ID],ResourceManager.getInstance().vbom);
		attachChild(freezer);

		freezer_door_open = new Sprite(520, 110,ResourceManager.getInstance().freezeIce_2_Region[freezing_2_tp.FREEZER_DOOR_OPEN_ID], ResourceManager.getInstance().vbom);
		attachChild(freezer_door_open);

	}

	private void Freezer_close_door() {
		freezer_door_closed = new Sprite(380, 110,ResourceManager.getInstance().freezeIce_2_Region[freezing_2_tp.FREEZER_DOOR_CLOSED_ID], ResourceManager.getInstance().vbom);
		attachChild(freezer_door_closed);
		freezer_door_closed.setVisible(false);
	}

	/**
	 * Only the name "selectedStyleAnim" creates the sprite, and selectedStyle() uses that sprite,
	 * so this call must come before it.
	 */
	private void Animation(String animationName) {
		if (animationName.equals("selectedStyleAnim")) {
			// The 1024x1024 sheet is cut into 4 columns by 3 rows, giving 12 tiles.
			selectedStyleRegion = ResourceManager.getInstance().getTiledRegion(1024, 1024,"gfx/scene_FreezeIce_2/SelectedStyle_Animation.png" ,4, 3);
			selectedStyle_AnimatedSprite = new AnimatedSprite(30, 150,selectedStyleRegion, ResourceManager.getInstance().vbom) {
				@Override
				public boolean onAreaTouched(TouchEvent touchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Only move events are handled, so the overlap with the open door is checked
					// while dragging; a down or up alone never drops the pop.
					if (touchEvent.isActionMove()) {
						// Centres the sprite under the finger, e.g. a sprite 200 wide touched at
						// scene x 400 gets its left edge at 300.
						setPosition(touchEvent.getX() - this.getWidth() / 2,	touchEvent.getY() - this.getHeight() / 2);
						if (collidesWith(freezer_door_open)) {
							// Unregistered first so later move events can't drag it back out, and
							// the drop runs only once.
							unregisterTouchArea(selectedStyle_AnimatedSprite);
							if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
								SoundClass.getInstance().next_sound.play();
							}
							freezer_door_open.setVisible(false);
							freezer_door_closed.setVisible(true);
							setPosition(450, 130);
							// Shrinks from full size to 0.6 over one second, in front of the
							// now-visible closed door area.
							registerEntityModifier(new ScaleModifier(1,1.0f,0.6f));
							next_arrow.setVisible(true);
							registerTouchArea(next_arrow);
						}
					}
					return true;
				}
			};
			attachChild(selectedStyle_AnimatedSprite);
			registerTouchArea(selectedStyle_AnimatedSprite);
		}
	}
	
	
	
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
	
	/**
	 * Can be called again after "no" has moved the overlay to x -810; it slides the overlay back
	 * from 801 to 0 in 0.2 s with a bounce.
	 */
	public void appearDialog() {
		transImg.setScale(1f);
		dialog.clearEntityModifiers();
		transImg.registerEntityModifier(new MoveXModifier(0.2f, 801, 0,EaseBounceIn.getInstance()));
		Freeze_Ice_2.this.setOnAreaTouchTraversalFrontToBack();
		// Brought to the front of the touch areas, above those registered since dialog(), so they
		// can take no touch through the overlay.
		for (AnimatedSprite area : new AnimatedSprite[] { transImg, yesButton, noButton }) {
			unregisterTouchArea(area);
			registerTouchArea(area);
		}
	}

	private void dialog() {
		// Full-screen 800x480 overlay starting at x 801, just past the right edge of the 800-wide
		// background. Its handler returns true for every event, so while on screen it swallows
		// touches meant for areas behind it.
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
		// A one-frame animation holds tile 4 still; the same form picks tiles 2, 3 and 0 below.
		transImg.animate(new long[] { 1 }, new int[] { 4 });

		dialog = new AnimatedSprite(140, 100, 549, 378, dialogueRegion, ResMgr().vbom);
		// Children are placed relative to their parent, so the panel and both buttons move with
		// transImg.
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });

		yesButton = new AnimatedSprite(80, 185, 174, 81, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Confirming ends the whole process at once.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(300, 185, 174, 81, dialogueRegion,ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Slides the overlay from 0 to -810, fully past the left edge, in 0.2 s.
					transImg.registerEntityModifier(new MoveXModifier(0.2f, 0,-810));
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}
}

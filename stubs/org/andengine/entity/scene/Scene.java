// Stand-in for AndEngine's Scene: the root of what the engine shows, holding the touch areas.
// A touch goes to the first area, in traversal order, whose bounds in scene coordinates hold the
// point and whose onAreaTouched returns true; invisible areas take touches too. With binding on
// action down, the area that took the down keeps the moves and the up.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<Sprite> mTouchAreas = new ArrayList<Sprite>();
	private boolean mOnAreaTouchTraversalBackToFront = true;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private boolean mTouchAreaBindingOnActionMoveEnabled;
	private boolean mOnSceneTouchListenerBindingOnActionDownEnabled;
	private Sprite mBoundTouchArea;

	public void registerTouchArea(final Sprite pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(final Sprite pTouchArea) {
		this.mTouchAreas.remove(pTouchArea);
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		this.mOnAreaTouchTraversalBackToFront = false;
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		this.mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) {
		this.mTouchAreaBindingOnActionMoveEnabled = pEnabled;
	}

	public void setOnSceneTouchListenerBindingOnActionDownEnabled(final boolean pEnabled) {
		this.mOnSceneTouchListenerBindingOnActionDownEnabled = pEnabled;
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (!pSceneTouchEvent.isActionDown() && this.mTouchAreaBindingOnActionDownEnabled && this.mBoundTouchArea != null) {
			final Sprite boundTouchArea = this.mBoundTouchArea;
			if (pSceneTouchEvent.isActionUp()) {
				this.mBoundTouchArea = null;
			}
			if (onAreaTouchEvent(pSceneTouchEvent, boundTouchArea)) {
				return true;
			}
		}
		final ArrayList<Sprite> touchAreas = new ArrayList<Sprite>(this.mTouchAreas);
		final int count = touchAreas.size();
		for (int i = 0; i < count; i++) {
			final Sprite touchArea = touchAreas.get(this.mOnAreaTouchTraversalBackToFront ? i : count - 1 - i);
			if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
					&& onAreaTouchEvent(pSceneTouchEvent, touchArea)) {
				if ((this.mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown())
						|| (this.mTouchAreaBindingOnActionMoveEnabled && pSceneTouchEvent.isActionMove())) {
					this.mBoundTouchArea = touchArea;
				}
				return true;
			}
		}
		return false;
	}

	private static boolean onAreaTouchEvent(final TouchEvent pSceneTouchEvent, final Sprite pTouchArea) {
		final float[] bounds = pTouchArea.getSceneBounds();
		final float localX = (pSceneTouchEvent.getX() - bounds[0]) * pTouchArea.getWidth() / (bounds[2] - bounds[0]);
		final float localY = (pSceneTouchEvent.getY() - bounds[1]) * pTouchArea.getHeight() / (bounds[3] - bounds[1]);
		return pTouchArea.onAreaTouched(pSceneTouchEvent, localX, localY);
	}
}

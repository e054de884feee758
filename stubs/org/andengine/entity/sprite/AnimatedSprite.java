// Stand-in for AndEngine's AnimatedSprite: shows one tile of a tiled region and steps through
// frames by their durations in ms, endlessly or for a loop count (0 plays once), telling its
// listener as it goes.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * This stub extends Sprite directly, unlike AndEngine's AnimatedSprite, which extends TiledSprite
 * and offers setCurrentTileIndex, stopAnimation and isAnimationRunning. Here the tile index
 * changes only through animation.
 */
public class AnimatedSprite extends Sprite {
	public static final int LOOP_CONTINUOUSLY = -1;

	private final TiledTextureRegion mTiledTextureRegion;
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private int[] mFrames;
	private int mLoopCount, mRemainingLoopCount, mCurrentFrame;
	private IAnimationListener mAnimationListener;
	private boolean mAnimationRunning, mAnimationStartedFired;
	private float mAnimationElapsedMs;
	private long mLoopDuration;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTiledTextureRegion = pTiledTextureRegion;
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void animate(final long pFrameDurationEach) {
		this.animate(pFrameDurationEach, true);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		this.animate(pFrameDurationEach, pLoop ? LOOP_CONTINUOUSLY : 0);
	}

	public void animate(final long pFrameDurationEach, final int pLoopCount) {
		final long[] frameDurations = new long[this.mTiledTextureRegion.getTileCount()];
		Arrays.fill(frameDurations, pFrameDurationEach);
		this.animate(frameDurations, null, pLoopCount, null);
	}

	public void animate(final long[] pFrameDurations, final boolean pLoop) {
		this.animate(pFrameDurations, pLoop ? LOOP_CONTINUOUSLY : 0);
	}

	public void animate(final long[] pFrameDurations, final int pLoopCount) {
		this.animate(pFrameDurations, null, pLoopCount, null);
	}

	public void animate(final long[] pFrameDurations, final int pLoopCount, final IAnimationListener pAnimationListener) {
		this.animate(pFrameDurations, null, pLoopCount, pAnimationListener);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames) {
		this.animate(pFrameDurations, pFrames, LOOP_CONTINUOUSLY, null);
	}

	/**
	 * Frame durations and frames are not checked for equal length here; AndEngine's animation data
	 * throws IllegalArgumentException when they differ.
	 */
	private void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount,
			final IAnimationListener pAnimationListener) {
		this.mFrameDurations = pFrameDurations;
		this.mLoopDuration = 0;
		for (final long frameDuration : pFrameDurations) {
			this.mLoopDuration += frameDuration;
		}
		this.mFrames = pFrames;
		this.mLoopCount = pLoopCount;
		this.mRemainingLoopCount = pLoopCount;
		this.mAnimationListener = pAnimationListener;
		this.mAnimationElapsedMs = 0;
		this.mCurrentFrame = 0;
		this.mAnimationStartedFired = false;
		this.mAnimationRunning = true;
		this.mCurrentTileIndex = this.getTileOfFrame(0);
	}

	private int getTileOfFrame(final int pFrame) {
		return this.mFrames == null ? pFrame : this.mFrames[pFrame];
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mAnimationRunning) {
			this.updateAnimation(pSecondsElapsed * 1000);
		}
		super.onUpdate(pSecondsElapsed);
	}

	private void updateAnimation(final float pMillisElapsed) {
		if (!this.mAnimationStartedFired) {
			this.mAnimationStartedFired = true;
			if (this.mAnimationListener != null) {
				this.mAnimationListener.onAnimationStarted(this, this.mLoopCount);
			}
		}
		this.mAnimationElapsedMs += pMillisElapsed;
		while (this.mAnimationElapsedMs >= this.mLoopDuration) {
			this.mAnimationElapsedMs -= this.mLoopDuration;
			if (this.mLoopCount == LOOP_CONTINUOUSLY) {
				continue;
			}
			this.mRemainingLoopCount--;
			if (this.mRemainingLoopCount < 0) {
				this.mAnimationRunning = false;
				this.setCurrentFrame(this.mFrameDurations.length - 1);
				if (this.mAnimationListener != null) {
					this.mAnimationListener.onAnimationFinished(this);
				}
				return;
			}
			if (this.mAnimationListener != null) {
				this.mAnimationListener.onAnimationLoopFinished(this, this.mRemainingLoopCount, this.mLoopCount);
			}
		}
		int frame = 0;
		for (long frameEnd = this.mFrameDurations[0]; this.mAnimationElapsedMs >= frameEnd; frameEnd += this.mFrameDurations[frame]) {
			frame++;
		}
		this.setCurrentFrame(frame);
	}

	private void setCurrentFrame(final int pFrame) {
		final int oldFrame = this.mCurrentFrame;
		this.mCurrentFrame = pFrame;
		this.mCurrentTileIndex = this.getTileOfFrame(pFrame);
		if (oldFrame != pFrame && this.mAnimationListener != null) {
			this.mAnimationListener.onAnimationFrameChanged(this, oldFrame, pFrame);
		}
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}

// Stand-in for AndEngine's RenderSurfaceView: the view the engine shows in (nothing is drawn
// here), sized to the resolution policy's ratio; its touches go to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine) {
		this.mEngine = pEngine;
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		final int specWidth = MeasureSpec.getSize(pWidthMeasureSpec);
		final int specHeight = MeasureSpec.getSize(pHeightMeasureSpec);
		final float ratio = this.mEngine.getEngineOptions().getResolutionPolicy().getRatio();
		if (specWidth < specHeight * ratio) {
			this.setMeasuredDimension(specWidth, Math.round(specWidth / ratio));
		} else {
			this.setMeasuredDimension(Math.round(specHeight * ratio), specHeight);
		}
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		return this.mEngine.onTouch(this, pMotionEvent);
	}
}

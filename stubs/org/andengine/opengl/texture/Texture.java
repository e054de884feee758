// Stand-in for AndEngine's Texture: a picture of a given size that regions are cut from.
package org.andengine.opengl.texture;

public class Texture {
	private final int mWidth, mHeight;

	public Texture(final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}

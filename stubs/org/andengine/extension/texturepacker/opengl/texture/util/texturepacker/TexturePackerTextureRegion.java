// Stand-in for AndEngine's TexturePacker extension: one region of a pack, with its id.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackerTextureRegion extends TextureRegion {
	private final int mID;

	public TexturePackerTextureRegion(final Texture pTexture, final int pX, final int pY, final int pWidth,
			final int pHeight, final int pID) {
		super(pTexture, pX, pY, pWidth, pHeight);
		this.mID = pID;
	}

	public int getID() {
		return this.mID;
	}
}

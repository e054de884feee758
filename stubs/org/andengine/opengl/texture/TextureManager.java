// Stand-in for AndEngine's TextureManager: keeps the textures handed to it until they are unloaded.
package org.andengine.opengl.texture;

import java.util.ArrayList;

public class TextureManager {
	private final ArrayList<Texture> mTexturesLoaded = new ArrayList<Texture>();

	public boolean loadTexture(final Texture pTexture) {
		if (this.mTexturesLoaded.contains(pTexture)) {
			return false;
		}
		return this.mTexturesLoaded.add(pTexture);
	}

	public boolean unloadTexture(final Texture pTexture) {
		return this.mTexturesLoaded.remove(pTexture);
	}
}

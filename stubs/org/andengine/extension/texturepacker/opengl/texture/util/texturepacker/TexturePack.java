// Stand-in for AndEngine's TexturePacker extension: a pack's texture and its regions.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;

public class TexturePack {
	private final TextureManager mTextureManager;
	private final AssetManager mAssetManager;
	private final String mTexturePath;
	private final Texture mTexture;
	private final TexturePackTextureRegionLibrary mTexturePackTextureRegionLibrary;

	public TexturePack(final TextureManager pTextureManager, final AssetManager pAssetManager,
			final String pTexturePath, final Texture pTexture,
			final TexturePackTextureRegionLibrary pTexturePackTextureRegionLibrary) {
		this.mTextureManager = pTextureManager;
		this.mAssetManager = pAssetManager;
		this.mTexturePath = pTexturePath;
		this.mTexture = pTexture;
		this.mTexturePackTextureRegionLibrary = pTexturePackTextureRegionLibrary;
	}

	/** Hands the texture to the texture manager; its PNG must be among the assets. */
	public void loadTexture() {
		// The asset is only opened and closed to prove it exists, and its pixels are never read,
		// unlike AndEngine, whose texture load decodes the image.
		try {
			this.mAssetManager.open(this.mTexturePath).close();
		} catch (final IOException e) {
			throw new IllegalStateException("Missing texture " + this.mTexturePath, e);
		}
		this.mTextureManager.loadTexture(this.mTexture);
	}

	public void unloadTexture() {
		this.mTextureManager.unloadTexture(this.mTexture);
	}

	public Texture getTexture() {
		return this.mTexture;
	}

	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
		return this.mTexturePackTextureRegionLibrary;
	}
}

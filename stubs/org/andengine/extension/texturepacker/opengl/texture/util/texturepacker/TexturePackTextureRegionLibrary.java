// Stand-in for AndEngine's TexturePacker extension: a pack's regions by id.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.util.SparseArray;

public class TexturePackTextureRegionLibrary {
	private final SparseArray<TexturePackerTextureRegion> mRegions = new SparseArray<TexturePackerTextureRegion>();

	public void put(final TexturePackerTextureRegion pRegion) {
		this.mRegions.put(pRegion.getID(), pRegion);
	}

	/** Returns null for an id that the pack lacks. */
	public TexturePackerTextureRegion get(final int pID) {
		return this.mRegions.get(pID);
	}
}

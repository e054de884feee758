// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: places a PNG asset on an atlas
// and gives its region, or its tiles, at the PNG's size (read from the file's header).
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final int pTextureX, final int pTextureY) {
		final int[] size = getPngSize(pContext, pAssetPath);
		checkFits(pBitmapTextureAtlas, pAssetPath, pTextureX + size[0], pTextureY + size[1]);
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY,
			final int pTileColumns, final int pTileRows) {
		final int[] size = getPngSize(pContext, pAssetPath);
		checkFits(pBitmapTextureAtlas, pAssetPath, pTextureX + size[0], pTextureY + size[1]);
		final int tileWidth = size[0] / pTileColumns;
		final int tileHeight = size[1] / pTileRows;
		final TextureRegion[] tiles = new TextureRegion[pTileColumns * pTileRows];
		for (int row = 0; row < pTileRows; row++) {
			for (int column = 0; column < pTileColumns; column++) {
				tiles[row * pTileColumns + column] = new TextureRegion(pBitmapTextureAtlas,
						pTextureX + column * tileWidth, pTextureY + row * tileHeight, tileWidth, tileHeight);
			}
		}
		return new TiledTextureRegion(pBitmapTextureAtlas, tiles);
	}

	private static void checkFits(final BitmapTextureAtlas pBitmapTextureAtlas, final String pAssetPath,
			final int pRight, final int pBottom) {
		if (pRight > pBitmapTextureAtlas.getWidth() || pBottom > pBitmapTextureAtlas.getHeight()) {
			throw new IllegalArgumentException(pAssetPath + " exceeds the bounds of its texture atlas");
		}
	}

	/** Width and height from the PNG's IHDR chunk, which follows the 8-byte signature and the chunk's length and type. */
	private static int[] getPngSize(final Context pContext, final String pAssetPath) {
		// The path is opened as given, unlike AndEngine's factory, which puts the path set by
		// setAssetBasePath in front of it.
		try (DataInputStream in = new DataInputStream(pContext.getAssets().open(pAssetPath))) {
			in.skipBytes(16);
			return new int[] { in.readInt(), in.readInt() };
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset " + pAssetPath, e);
		}
	}
}

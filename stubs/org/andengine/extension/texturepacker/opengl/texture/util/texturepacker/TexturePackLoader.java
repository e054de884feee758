// Stand-in for AndEngine's TexturePacker extension: reads a pack's XML from the assets, in this
// form:
//   <texture file="pack.png" width="1024" height="512">
//     <textureregion id="0" src="name" x="0" y="0" width="100" height="50"/>
//   </texture>
// The PNG lies beside the XML.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TexturePackLoader {
	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
		this.mTextureManager = pTextureManager;
		this.mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws Exception {
		final Element texture;
		try (InputStream in = pAssetManager.open(this.mAssetBasePath + pAssetPath)) {
			texture = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		}
		final Texture packTexture = new Texture(getInt(texture, "width"), getInt(texture, "height"));
		final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
		final NodeList regions = texture.getElementsByTagName("textureregion");
		for (int i = 0; i < regions.getLength(); i++) {
			final Element region = (Element) regions.item(i);
			// Only id, x, y, width and height are read; AndEngine's parser also takes attributes
			// such as rotated and trimmed, and the texture's filter options.
			library.put(new TexturePackerTextureRegion(packTexture, getInt(region, "x"), getInt(region, "y"),
					getInt(region, "width"), getInt(region, "height"), getInt(region, "id")));
		}
		return new TexturePack(this.mTextureManager, pAssetManager, this.mAssetBasePath + texture.getAttribute("file"),
				packTexture, library);
	}

	private static int getInt(final Element pElement, final String pAttribute) {
		return Integer.parseInt(pElement.getAttribute(pAttribute));
	}
}

// Stand-in for AndEngine's TexturePacker TexturePackLoader: reads a pack's XML and checks its image from the assets.
package org.andengine.extension.texturepack;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.extension.texturepack.exception.TexturePackParseException;
import org.andengine.opengl.texture.TextureManager;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TexturePackLoader {
	private final AssetManager mAssetManager;

	public TexturePackLoader(AssetManager pAssetManager, TextureManager pTextureManager) {
		mAssetManager = pAssetManager;
	}

	public TexturePack loadFromAsset(String pAssetPath, String pAssetBasePath) throws TexturePackParseException {
		try (InputStream in = mAssetManager.open(pAssetPath)) {
			Element texture = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			mAssetManager.open(pAssetBasePath + texture.getAttribute("file")).close();
			TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			NodeList regions = texture.getElementsByTagName("textureregion");
			for (int i = 0; i < regions.getLength(); i++) {
				Element region = (Element) regions.item(i);
				// Only id, width and height are read, and no texture is made, whereas AndEngine's
				// loader also reads each region's position and rotation.
				library.put(Integer.parseInt(region.getAttribute("id")), new TexturePackTextureRegion(
						Float.parseFloat(region.getAttribute("width")), Float.parseFloat(region.getAttribute("height"))));
			}
			return new TexturePack(library);
		} catch (Exception e) {
			throw new TexturePackParseException(e);
		}
	}
}

// Stand-in for AndEngine's TexturePacker TexturePackTextureRegionLibrary: a pack's regions by id.
package org.andengine.extension.texturepack;

import java.util.HashMap;

public class TexturePackTextureRegionLibrary {
	private final HashMap<Integer, TexturePackTextureRegion> mIDMapping = new HashMap<Integer, TexturePackTextureRegion>();

	void put(int pID, TexturePackTextureRegion pTexturePackTextureRegion) {
		mIDMapping.put(pID, pTexturePackTextureRegion);
	}

	public TexturePackTextureRegion get(int pID) {
		return mIDMapping.get(pID);
	}
}

// Stand-in for AndEngine's TexturePacker TexturePack: its regions; nothing is drawn, so no texture is loaded.
package org.andengine.extension.texturepack;

public class TexturePack {
	private final TexturePackTextureRegionLibrary mTexturePackTextureRegionLibrary;

	TexturePack(TexturePackTextureRegionLibrary pTexturePackTextureRegionLibrary) {
		mTexturePackTextureRegionLibrary = pTexturePackTextureRegionLibrary;
	}

	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
		return mTexturePackTextureRegionLibrary;
	}

	public void loadTexture() {
	}

	public void unloadTexture() {
	}
}

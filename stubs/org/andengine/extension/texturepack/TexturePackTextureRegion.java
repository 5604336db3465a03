// Stand-in for AndEngine's TexturePacker TexturePackTextureRegion: a region's size as its pack gives it.
package org.andengine.extension.texturepack;

public class TexturePackTextureRegion {
	private final float mWidth;
	private final float mHeight;

	public TexturePackTextureRegion(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public TexturePackTextureRegion deepCopy() {
		return new TexturePackTextureRegion(mWidth, mHeight);
	}
}

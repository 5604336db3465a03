// Stand-in for AndEngine's Sprite: a rectangle the size of its texture region that is drawn nowhere.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.extension.texturepack.TexturePackTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
	private float mWidth;
	private float mHeight;

	public Sprite(float pX, float pY, TexturePackTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mWidth = pTextureRegion.getWidth();
		mHeight = pTextureRegion.getHeight();
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	/**
	 * This tests the unrotated, unscaled rectangle, whereas AndEngine's shape test follows
	 * rotation and scale.
	 */
	public boolean contains(float pX, float pY) {
		float[] origin = convertLocalToSceneCoordinates(0, 0);
		return pX >= origin[0] && pX < origin[0] + mWidth && pY >= origin[1] && pY < origin[1] + mHeight;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}

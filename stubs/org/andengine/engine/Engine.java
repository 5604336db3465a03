// Stand-in for AndEngine's Engine: holds the scene; time passes only through onUpdate, touches enter through onTouchEvent.
package org.andengine.engine;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private final EngineOptions mEngineOptions;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final SoundManager mSoundManager = new SoundManager();
	private Scene mScene;

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public SoundManager getSoundManager() {
		if (!mEngineOptions.getAudioOptions().needsSound()) {
			throw new IllegalStateException("To enable the SoundManager, check the EngineOptions!");
		}
		return mSoundManager;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public void onUpdate(long pNanosecondsElapsed) {
		if (mScene != null) {
			mScene.onUpdate(pNanosecondsElapsed / 1e9f);
		}
	}

	/**
	 * The surface point goes to the scene unchanged, whereas AndEngine's Engine first converts it
	 * through the camera into scene coordinates.
	 */
	public boolean onTouchEvent(TouchEvent pSurfaceTouchEvent) {
		return mScene != null && mScene.onSceneTouchEvent(pSurfaceTouchEvent);
	}
}

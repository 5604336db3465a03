/*
 * AndEngine calls the three overrides in order. onCreateEngineOptions records the display size.
 * onCreateResources passes that size and the engine to ResourceManager before any scene needs
 * them. onCreateScene shows the splash through SceneManager and returns the same instance as the
 * first scene.
 */
package com.quararel.froyomaker;

import android.util.DisplayMetrics;

import com.quararel.froyomaker.arch.ResourceManager;
import com.quararel.froyomaker.arch.SceneManager;

import java.io.IOException;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Starts the game: a camera the size of the display, sound enabled, the three sounds, then the
 * splash.
 */
public class MainActivity extends SimpleBaseGameActivity {
	private float cameraWidth;
	private float cameraHeight;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The fields carry the size over to onCreateResources, which runs later.
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		cameraWidth = displayMetrics.widthPixels;
		cameraHeight = displayMetrics.heightPixels;
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new FillResolutionPolicy(), new Camera(0, 0, cameraWidth, cameraHeight));
		// Sound must be enabled in the engine options for SoundFactory to create the sounds that
		// loadSounds asks for.
		engineOptions.getAudioOptions().setNeedsSound(true);
		return engineOptions;
	}

	@Override
	protected void onCreateResources() throws IOException {
		// setup must come first, because loadSounds reads the engine and context it stores.
		ResourceManager.getInstance().setup(mEngine, this, cameraWidth, cameraHeight);
		ResourceManager.getInstance().loadSounds();
	}

	@Override
	protected Scene onCreateScene() {
		// SceneManager has already set the splash on the engine; returning the same scene keeps
		// the two in agreement.
		SceneManager.getInstance().showScene(SplashScene.getInstance());
		return SplashScene.getInstance();
	}
}

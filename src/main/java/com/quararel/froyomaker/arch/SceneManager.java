package com.quararel.froyomaker.arch;

import org.andengine.entity.scene.Scene;

/**
 * Switches the engine from one ManagedScene to the next.
 */
public class SceneManager {
	private static final SceneManager INSTANCE = new SceneManager();
	private ManagedScene currentScene;

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Hides and unloads the current scene and detaches its children, whose onDetached unregisters
	 * their touch areas, then loads the new one behind its loading screen, if it has one, and
	 * shows it.
	 */
	public void showScene(ManagedScene scene) {
		if (currentScene != null) {
			currentScene.onHideScene();
			currentScene.onUnloadScene();
			currentScene.detachChildren();
		}
		Scene loadingScreen = scene.onLoadingScreenLoadAndShown();
		if (loadingScreen != null) {
			ResourceManager.getInstance().engine.setScene(loadingScreen);
		}
		scene.onLoadScene();
		if (loadingScreen != null) {
			scene.onLoadingScreenUnloadAndHidden();
		}
		ResourceManager.getInstance().engine.setScene(scene);
		currentScene = scene;
		scene.onShowScene();
	}
}

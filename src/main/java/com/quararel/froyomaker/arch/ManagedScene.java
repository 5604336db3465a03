package com.quararel.froyomaker.arch;

import org.andengine.entity.scene.Scene;

/**
 * A scene that SceneManager loads, shows, hides and unloads. onLoadingScreenLoadAndShown may hand a
 * loading screen to show while the scene loads, or null for none.
 */
public abstract class ManagedScene extends Scene {
	public abstract Scene onLoadingScreenLoadAndShown();

	public abstract void onLoadingScreenUnloadAndHidden();

	public abstract void onLoadScene();

	public abstract void onShowScene();

	public abstract void onHideScene();

	public abstract void onUnloadScene();
}

/*
 * Builds the menu in onLoadScene from the menu pack: a full-camera background and a play sprite at
 * design point 140, 500. The play sprite is a touch area only while attached. On a finger lift it
 * plays the button sound and asks SceneManager for the shared SelectScene; that switch calls
 * onUnloadScene here, which frees the menu pack.
 */
package com.quararel.froyomaker;

import com.quararel.froyomaker.arch.ManagedScene;
import com.quararel.froyomaker.arch.ResourceManager;
import com.quararel.froyomaker.arch.SceneManager;
import com.quararel.froyomaker.utility.Utility;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * Menu that the splash opens: a background and a play button that opens SelectScene.
 */
public class MainMenu extends ManagedScene {
	private Sprite bgSprite;
	private Sprite play;

	/**
	 * Binding keeps a touch's later events on the area its down event hit, so play still gets its
	 * ACTION_UP after a small slide.
	 */
	public MainMenu() {
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	@Override
	public Scene onLoadingScreenLoadAndShown() {
		// No loading screen is used.
		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {
	}

	@Override
	public void onLoadScene() {
		Utility.getInstance().generateGAScreenView("Main Menu");
		// Must precede the sprites, which take regions 0 and 1 from this pack.
		ResourceManager.getInstance().loadMenuResources();

		bgSprite = new Sprite(0, 0,
				ResourceManager.getInstance().mMenuTexturePackTextureRegionLibrary.get(0),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		Utility.getInstance().setHeightAndWidth(bgSprite);

		// On a 720 x 1280 camera the design point becomes 140 × 1.5 = 210 and 500 × 1.6 = 800.
		play = new Sprite(
				Utility.getInstance().getX(140.0f, ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(500.0f, ResourceManager.getInstance().cameraHeight),
				ResourceManager.getInstance().mMenuTexturePackTextureRegionLibrary.get(1),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {

			@Override
			public void onAttached() {
				registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					ResourceManager.getInstance().buttonSound.play();
					// This is the same SelectScene instance each time, unlike the new MainMenu
					// that EatingScene creates.
					SceneManager.getInstance().showScene(SelectScene.getInstance());
				}
				return true;
			}
		};
		Utility.getInstance().setHeightAndWidth(play);

		this.attachChild(bgSprite);
		this.attachChild(play);
	}

	@Override
	public void onShowScene() {
	}

	@Override
	public void onHideScene() {
	}

	@Override
	public void onUnloadScene() {
		// Pairs with loadMenuResources. A later MainMenu reloads the pack in its own onLoadScene.
		ResourceManager.getInstance().unloadMenuResources();
	}
}

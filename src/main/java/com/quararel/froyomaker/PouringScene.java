/*
 * Lets the player pick a flavour for the cup chosen before. onLoadScene loads the topping packs,
 * then draws the background, the cup for ResourceManager.cup and five creams from
 * createCreamSprite. A tapped cream's index is the only thing passed on. EatingScene later reads
 * it as region flavour + 10. Leaving the scene calls onUnloadScene, which frees the three packs.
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
 * Flavour choice: the chosen cup and the five creams in a row. Tapping a cream stores its index 0-4
 * in ResourceManager.flavour and opens a new ToppingScene.
 */
public class PouringScene extends ManagedScene {
	private Sprite bgSprite;
	private Sprite cup;

	/**
	 * Binding sends a touch's move and up events to the cream its down event hit.
	 */
	public PouringScene() {
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	@Override
	public Scene onLoadingScreenLoadAndShown() {
		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {
	}

	@Override
	public void onLoadScene() {
		Utility.getInstance().generateGAScreenView("Pouring Scene");
		// Loaded before any sprite, since the background, cup and creams all take regions from
		// these packs.
		ResourceManager.getInstance().loadToppingResources();

		bgSprite = new Sprite(0, 0, ResourceManager.getInstance().mToppingTextureRegionLibrary.get(6), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		Utility.getInstance().setHeightAndWidth(bgSprite);

		// Placed as ToppingScene places it.
		cup = new Sprite(
				Utility.getInstance().getX(150.0f, ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(480.0f, ResourceManager.getInstance().cameraHeight),
				ResourceManager.getInstance().mToppingTextureRegionLibrary.get(ResourceManager.getInstance().cup),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		Utility.getInstance().setHeightAndWidth(cup);
		// Waffles, indices 3 to 5, sit further right. Cup 4 on a 720-wide camera moves from x 225
		// to 240, and GameTest checks this position.
		if (ResourceManager.getInstance().cup > 2){
			cup.setX(Utility.getInstance().getX(160.0f, ResourceManager.getInstance().cameraWidth));
		}

		this.attachChild(bgSprite);
		this.attachChild(cup);
		// Exactly five creams, matching flavour's range 0 to 4 and regions 10 to 14.
		for (int i=0; i<5; i++){
			this.attachChild(createCreamSprite(i));
		}
	}

	@Override
	public void onShowScene() {
	}

	@Override
	public void onHideScene() {
	}

	@Override
	public void onUnloadScene() {
		// Frees the three packs that onLoadScene loaded.
		ResourceManager.getInstance().unloadToppingResources();
	}

	/**
	 * The creams are regions 10-14 of the topping pack, in flavour order.
	 */
	private Sprite createCreamSprite(final int id){
		// The design x is 10 + 95 × id, so cream 0 sits at 10 and cream 4 at 390. A 720-wide
		// camera turns these into 15 and 585.
		Sprite cream = new Sprite(
				Utility.getInstance().getX(10.0f + 95.0f * id, ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(300.0f, ResourceManager.getInstance().cameraHeight),
				ResourceManager.getInstance().mToppingTextureRegionLibrary.get(id + 10),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager()){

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
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
					ResourceManager.getInstance().positive.play();
					// id is final so each anonymous sprite captures its own index.
					ResourceManager.getInstance().flavour = id;
					SceneManager.getInstance().showScene(new ToppingScene());
				}
				return true;
			}
		};
		// Scaled to the camera first, so the halving below applies to the camera size.
		Utility.getInstance().setHeightAndWidth(cream);
		// Half size, so that five fit side by side.
		cream.setSize(cream.getWidth()/2, cream.getHeight()/2);
		return cream;
	}
}

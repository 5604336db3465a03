/*
 * Shows the finished dessert and lets the player eat it one piece at a time. onLoadScene loads the
 * topping packs first and then attaches sprites in draw order: the background, the cup, the cream
 * for the stored flavour, each stored candy and each stored fruit, and the next button last. The
 * toppings come from the shared lists in ResourceManager, which this scene only reads until next
 * is tapped. Next empties those lists and hands a new MainMenu to SceneManager, whose switch calls
 * onUnloadScene to free the packs.
 */
package com.quararel.froyomaker;

import com.quararel.froyomaker.arch.ManagedScene;
import com.quararel.froyomaker.arch.ResourceManager;
import com.quararel.froyomaker.arch.SceneManager;
import com.quararel.froyomaker.utility.Utility;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.texturepack.TexturePackTextureRegion;
import org.andengine.input.touch.TouchEvent;

/**
 * The finished cup: the cream, and each topping where the player left it in ToppingScene. Tapping
 * the cream or a topping eats it. Next clears the stored toppings and shows a new MainMenu.
 */
public class EatingScene extends ManagedScene {
	private Sprite bgSprite;
	private Sprite cup;
	private Sprite next;

	/**
	 * With binding on, the later events of a touch go to the area its down event hit, so a sprite
	 * still gets its ACTION_UP if the finger slides off it.
	 */
	public EatingScene() {
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	@Override
	public Scene onLoadingScreenLoadAndShown() {
		// Null means no loading screen, so SceneManager loads this scene while the previous scene
		// is still set on the engine.
		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {
	}

	@Override
	public void onLoadScene() {
		Utility.getInstance().generateGAScreenView("Eating Scene");
		// This must run before any sprite below is built, since every region they use comes from
		// the three packs this loads.
		ResourceManager.getInstance().loadToppingResources();

		bgSprite = new Sprite(0, 0, ResourceManager.getInstance().mToppingTextureRegionLibrary.get(6), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		Utility.getInstance().setHeightAndWidth(bgSprite);

		// The cup and the cream are placed as ToppingScene places them.
		cup = new Sprite(
				Utility.getInstance().getX(150.0f, ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(480.0f, ResourceManager.getInstance().cameraHeight),
				ResourceManager.getInstance().mToppingTextureRegionLibrary.get(ResourceManager.getInstance().cup),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		Utility.getInstance().setHeightAndWidth(cup);
		// Cup indices above 2 sit 10 design pixels further right. On a 720-wide camera, x goes
		// from 150 × 720 / 480 = 225 to 240.
		if (ResourceManager.getInstance().cup > 2){
			cup.setX(Utility.getInstance().getX(160.0f, ResourceManager.getInstance().cameraWidth));
		}

		// The anonymous subclass registers itself as a touch area on attach and unregisters on
		// detach. SceneManager's detachChildren therefore leaves no stale area behind.
		next = new Sprite(
				Utility.getInstance().getX(400.0f, ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(10.0f, ResourceManager.getInstance().cameraHeight),
				ResourceManager.getInstance().mToppingTextureRegionLibrary.get(15),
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
				// Only the finger lift acts. Returning true for every action marks the touch
				// handled.
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
					ResourceManager.getInstance().buttonSound.play();
					// Emptied so that the next round's ToppingScene stores only its own toppings.
					ResourceManager.getInstance().candiesInt.clear();
					ResourceManager.getInstance().candiesXPosition.clear();
					ResourceManager.getInstance().candiesYPosition.clear();
					ResourceManager.getInstance().fruitsInt.clear();
					ResourceManager.getInstance().fruitsXPosition.clear();
					ResourceManager.getInstance().fruitsYPosition.clear();
					// A new MainMenu each round, so its onLoadScene reloads the menu pack that the
					// previous instance's onUnloadScene freed.
					SceneManager.getInstance().showScene(new MainMenu());
				}
				return true;
			}
		};
		Utility.getInstance().setHeightAndWidth(next);

		this.attachChild(bgSprite);
		this.attachChild(cup);
		// The cream region is the flavour plus 10, as in PouringScene: flavour 2 draws region 12.
		this.attachChild(createEdibleSprite(
				Utility.getInstance().getX(155.0f, ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(385.0f, ResourceManager.getInstance().cameraHeight),
				ResourceManager.getInstance().mToppingTextureRegionLibrary.get(ResourceManager.getInstance().flavour + 10)));
		// The stored positions are already in camera pixels.
		for (int i=0;i<ResourceManager.getInstance().candiesInt.size();i++){
			// Index i in candiesInt, candiesXPosition and candiesYPosition describes one candy, so
			// the three lists must stay the same length. The loop is bounded by candiesInt alone.
			this.attachChild(createEdibleSprite(
					ResourceManager.getInstance().candiesXPosition.get(i),
					ResourceManager.getInstance().candiesYPosition.get(i),
					ResourceManager.getInstance().mCandiesTextureRegionLibrary.get(ResourceManager.getInstance().candiesInt.get(i))));
		}
		// Fruits are attached after candies, so each fruit draws over every candy and follows them
		// in child order.
		for (int i=0;i<ResourceManager.getInstance().fruitsInt.size();i++){
			this.attachChild(createEdibleSprite(
					ResourceManager.getInstance().fruitsXPosition.get(i),
					ResourceManager.getInstance().fruitsYPosition.get(i),
					ResourceManager.getInstance().mFruitsTextureRegionLibrary.get(ResourceManager.getInstance().fruitsInt.get(i))));
		}
		// Attached last, so it draws above any topping that was dropped over it.
		this.attachChild(next);
	}

	@Override
	public void onShowScene() {
	}

	@Override
	public void onHideScene() {
	}

	@Override
	public void onUnloadScene() {
		// This frees all three packs loaded in onLoadScene. SceneManager calls it before the next
		// scene loads.
		ResourceManager.getInstance().unloadToppingResources();
	}

	/**
	 * A sprite that is eaten, removed from the scene with a sound, when it is tapped.
	 */
	private Sprite createEdibleSprite(float x, float y, TexturePackTextureRegion textureRegion){
		// Unlike the other sprites, the caller supplies x and y already in camera pixels.
		Sprite edible = new Sprite(x, y, textureRegion, ResourceManager.getInstance().engine.getVertexBufferObjectManager()){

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
					// detachSelf triggers onDetached, which unregisters the touch area, so an
					// eaten piece takes no further touch. Later children move down one index.
					detachSelf();
				}
				return true;
			}
		};
		// Only the size is scaled here; the position is left as given.
		Utility.getInstance().setHeightAndWidth(edible);
		return edible;
	}
}

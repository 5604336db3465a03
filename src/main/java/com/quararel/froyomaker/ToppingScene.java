/*
 * Builds the toppings screen, where the player adds candies and fruits to the cup and cream chosen
 * earlier. onLoadScene creates every sprite: the background, a rotating logo, the cup, the cream,
 * two panels that start off screen, two selector buttons and a next button. It then fills each
 * panel with six items. Tapping a panel item does two things: it appends that item's texture index
 * to ResourceManager.candiesInt or fruitsInt, and it attaches a draggable copy to the scene. The
 * next button copies each placed copy's position into ResourceManager's position lists and shows
 * an EatingScene.
 */
package com.quararel.froyomaker;

import com.quararel.froyomaker.arch.ManagedScene;
import com.quararel.froyomaker.arch.ResourceManager;
import com.quararel.froyomaker.arch.SceneManager;
import com.quararel.froyomaker.utility.Utility;

import java.util.ArrayList;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class ToppingScene extends ManagedScene {

	/**
	 * Shared instance built at class load. The constructor is public, so `new ToppingScene()`
	 * gives an independent scene with its own sprite lists and counters.
	 */
	private static final ToppingScene INSTANCE = new ToppingScene();

	public static ToppingScene getInstance() {
		return INSTANCE;
	}

	public ToppingScene() {
		// With binding on, an area that receives ACTION_DOWN keeps getting the later move events
		// even after the finger leaves its bounds. This stops a fast drag from losing the topping
		// being dragged.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);

	}

	private Sprite cup;
	private Sprite cream;
	private Sprite candies;
	private Sprite fruits;
	private Sprite panelCandy;
	private Sprite panelFruit;
	private Sprite logo;
	private Sprite bgSprite;
	private Sprite next;

	/**
	 * Copies in the order they were tapped. Each tap appends here and to ResourceManager's
	 * matching index list in the same handler, so position i in both refers to the same topping.
	 */
	ArrayList<Sprite> placedCandies = new ArrayList<Sprite>();
	ArrayList<Sprite> placedFruits = new ArrayList<Sprite>();

	/**
	 * Items inside each panel. Because onLoadScene creates them with ids 0 to 5 in order, list
	 * position equals texture index.
	 */
	ArrayList<Sprite> candyPanelItems = new ArrayList<Sprite>();
	ArrayList<Sprite> fruitPanelItems = new ArrayList<Sprite>();

	/**
	 * Id of the panel item currently being built. The item's onAttached reads it, so it must be
	 * set before that item is attached.
	 */
	private int candyIndex;
	private int fruitIndex;

	/**
	 * Counts copies placed so far and equals the placed list's size after each tap. Before the
	 * increment it is the index of the copy just added.
	 */
	private int candySpriteCount = 0;
	private int fruitSpriteCount = 0;

	@Override
	public Scene onLoadingScreenLoadAndShown() {
		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {
	}

	/**
	 * Scratch array shared by every placed copy's touch handler. Each touch event overwrites it
	 * and reads it immediately, so nothing in it carries over between events.
	 */
	private float[] coordinates;

	@Override
	public void onLoadScene() {

		// Textures must be loaded before any texture-library lookup below.
		Utility.getInstance().generateGAScreenView("Topping Scene");
		ResourceManager.getInstance().loadToppingResources();

		bgSprite = new Sprite(0, 0, ResourceManager.getInstance().mToppingTextureRegionLibrary.get(6), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		Utility.getInstance().setHeightAndWidth(bgSprite);

		logo = new Sprite(
				Utility.getInstance().getX(120.0f, ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(85.0f, ResourceManager.getInstance().cameraHeight),
				ResourceManager.getInstance().mToppingTextureRegionLibrary.get(17),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		Utility.getInstance().setHeightAndWidth(logo);
		// The size is halved before the rotation center is set, so the pivot is the middle of the
		// halved sprite. Swapping the two lines would pivot around a point outside the visible
		// logo.
		logo.setSize(logo.getWidth()/2, logo.getHeight()/2);

		logo.setRotationCenter(logo.getWidth()/2, logo.getHeight()/2);
		logo.registerEntityModifier(Utility.getInstance().rotateModifier(.5f, 10f));

		cup = new Sprite(
				Utility.getInstance().getX(150.0f, ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(480.0f, ResourceManager.getInstance().cameraHeight),
				ResourceManager.getInstance().mToppingTextureRegionLibrary.get(ResourceManager.getInstance().cup),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		Utility.getInstance().setHeightAndWidth(cup);
		// The cup index stored earlier is also the texture index. For values above 2 the X moves
		// from 150 to 160.
		if (ResourceManager.getInstance().cup > 2){
			cup.setX(Utility.getInstance().getX(160.0f, ResourceManager.getInstance().cameraWidth));
		}


		// The cream texture is the stored flavour plus 10; for example, flavour 2 selects library
		// entry 12.
		cream = new Sprite(
				Utility.getInstance().getX(155.0f, ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(385.0f, ResourceManager.getInstance().cameraHeight),
				ResourceManager.getInstance().mToppingTextureRegionLibrary.get(ResourceManager.getInstance().flavour + 10),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		Utility.getInstance().setHeightAndWidth(cream);


		// Both panels start off screen; the selector buttons slide one of them in
		panelCandy = new Sprite(
				0,
				Utility.getInstance().getY(2000.0f, ResourceManager.getInstance().cameraHeight),
				ResourceManager.getInstance().mToppingTextureRegionLibrary.get(9),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		Utility.getInstance().setHeightAndWidth(panelCandy);

		panelFruit = new Sprite(
				0,
				Utility.getInstance().getY(2000.0f, ResourceManager.getInstance().cameraHeight),
				ResourceManager.getInstance().mToppingTextureRegionLibrary.get(16),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		Utility.getInstance().setHeightAndWidth(panelFruit);

		// On release this button moves the fruit panel to Y 550 and sends the candy panel back to
		// 2000, so at most one panel is on screen at a time.
		fruits = new Sprite(
				Utility.getInstance().getX(20.0f, ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(200.0f, ResourceManager.getInstance().cameraHeight),
				ResourceManager.getInstance().mToppingTextureRegionLibrary.get(7),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager()){

			@Override
			public void onAttached() {
				// Touch registration and the pulsing modifier live only while the sprite is
				// attached, and both are removed on detach.
				registerTouchArea(this);	
				this.registerEntityModifier(Utility.getInstance().zoomInOutModifier(.2f));
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				this.clearEntityModifiers();
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only ACTION_UP acts, so one tap fires once. Returning true for every action
				// still consumes the down and move events.
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
					ResourceManager.getInstance().buttonSound.play();
					panelFruit.setY(Utility.getInstance().getY(550.0f, ResourceManager.getInstance().cameraHeight));
					panelCandy.setY(Utility.getInstance().getY(2000.0f, ResourceManager.getInstance().cameraHeight));
				}
				return true;
			}
		};
		Utility.getInstance().setHeightAndWidth(fruits);

		// Mirror of the fruits button: this one shows the candy panel and hides the fruit panel.
		candies = new Sprite(
				Utility.getInstance().getX(260.0f, ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(200.0f, ResourceManager.getInstance().cameraHeight),
				ResourceManager.getInstance().mToppingTextureRegionLibrary.get(8),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager()){

			@Override
			public void onAttached() {
				registerTouchArea(this);	
				this.registerEntityModifier(Utility.getInstance().zoomInOutModifier(.2f));
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				this.clearEntityModifiers();
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
					ResourceManager.getInstance().buttonSound.play();
					panelCandy.setY(Utility.getInstance().getY(550.0f, ResourceManager.getInstance().cameraHeight));
					panelFruit.setY(Utility.getInstance().getY(2000.0f, ResourceManager.getInstance().cameraHeight));
				}

				return true;

			}
		};
		Utility.getInstance().setHeightAndWidth(candies);

		next =  new Sprite(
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
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
					ResourceManager.getInstance().buttonSound.play();
					ResourceManager.getInstance().wow.play();
					// Store where each placed topping ended up for the eating scene
					for (int i=0;i<ResourceManager.getInstance().candiesInt.size();i++){
						ResourceManager.getInstance().candiesXPosition.add(placedCandies.get(i).getX());
						ResourceManager.getInstance().candiesYPosition.add(placedCandies.get(i).getY());

					}
					for (int i=0;i<ResourceManager.getInstance().fruitsInt.size();i++){
						ResourceManager.getInstance().fruitsXPosition.add(placedFruits.get(i).getX());
						ResourceManager.getInstance().fruitsYPosition.add(placedFruits.get(i).getY());
					}
					// A fresh EatingScene is built on each press instead of reusing a shared one.
					SceneManager.getInstance().showScene(new EatingScene());
				}
				return true;
			}
		};
		Utility.getInstance().setHeightAndWidth(next);

		// Attach order is draw order: background at the bottom, buttons on top. Toppings placed
		// later are attached afterwards, so they draw above everything here.
		this.attachChild(bgSprite);
		this.attachChild(logo);
		this.attachChild(cup);
		this.attachChild(cream);
		this.attachChild(panelCandy);
		this.attachChild(panelFruit);
		this.attachChild(fruits);
		this.attachChild(candies);
		this.attachChild(next);

		// Each item is created and attached in the same step, so its onAttached runs while
		// candyIndex or fruitIndex still holds that id.
		for (int i=0; i<6; i++){
			panelCandy.attachChild(createCandiesSprite(i));
			panelFruit.attachChild(createFruitsSprite(i));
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
		ResourceManager.getInstance().unloadToppingResources();
	}

	/**
	 * Stores id in candyIndex, appends an item backed by a deep copy of candy texture id, and
	 * returns the list entry at candyIndex. That lookup returns the new item only when ids arrive
	 * as 0, 1, 2 and so on.
	 */
	public Sprite createCandiesSprite(int id){
		this.candyIndex = id;
		candyPanelItems.add(new Sprite(0, 
				Utility.getInstance().getY(75.0f, ResourceManager.getInstance().cameraHeight),
				ResourceManager.getInstance().mCandiesTextureRegionLibrary.get(candyIndex).deepCopy(),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager()){

			// Runs while candyIndex still refers to this sprite, since it is attached right after creation
			public void onAttached() {
				registerTouchArea(this);					
				Utility.getInstance().setHeightAndWidth(this);
				// Lays items out left to right at width × index plus getX(30). For example, width
				// 80 and index 2 give 160 plus the offset.
				candyPanelItems.get(candyIndex).setX((candyPanelItems.get(candyIndex).getWidth()*candyIndex)+
						Utility.getInstance().getX(30.0f, ResourceManager.getInstance().cameraWidth));					
				// The index is kept as user data so the tap handler knows which texture to clone.
				// It is set in the same onAttached that registers the area, so a touch never finds it unset.
				candyPanelItems.get(candyIndex).setUserData(candyIndex);					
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
					// setUserData stored the index as an Integer, so the cast recovers the texture
					// index for both the recorded list and the copy's texture.
					ResourceManager.getInstance().candiesInt.add((Integer) getUserData());
					// The copy is attached to the scene, not the panel. It therefore starts at the
					// fixed scene point getX(20), getY(400) and stays put when the panels move.
					placedCandies.add(new Sprite(
							Utility.getInstance().getX(20.0f, ResourceManager.getInstance().cameraWidth), 
							Utility.getInstance().getY(400.0f, ResourceManager.getInstance().cameraHeight),
							ResourceManager.getInstance().mCandiesTextureRegionLibrary.get((Integer) getUserData()),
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
							// On move, the sprite's center goes under the finger. A touch at scene
							// (300, 500) on a 60×40 sprite sets its position to (270, 480).
							coordinates = this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY);
							if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE){	
								this.setPosition( 
										coordinates[0]-getWidth()/2,
										coordinates[1]-getHeight()/2);

							}
							return true;
						}
					});
					// candySpriteCount is the index of the copy appended just above, so this sizes
					// and attaches that new copy.
					Utility.getInstance().setHeightAndWidth(placedCandies.get(candySpriteCount));
					ToppingScene.this.attachChild(placedCandies.get(candySpriteCount));
					candySpriteCount++;
				}
				return true;
			}
		});
		return candyPanelItems.get(candyIndex);
	}

	/**
	 * Same scheme as createCandiesSprite, using fruit textures, fruitIndex and the fruit lists.
	 */
	public Sprite createFruitsSprite(int id){
		this.fruitIndex = id;
		fruitPanelItems.add(new Sprite(0,
				Utility.getInstance().getY(75.0f, ResourceManager.getInstance().cameraHeight),
				ResourceManager.getInstance().mFruitsTextureRegionLibrary.get(fruitIndex).deepCopy(), 
				ResourceManager.getInstance().engine.getVertexBufferObjectManager()){

			// Runs while fruitIndex still refers to this sprite, since it is attached right after creation
			public void onAttached() {
				registerTouchArea(this);					
				Utility.getInstance().setHeightAndWidth(this);
				// Same layout as the candies, but the left offset is getX(20) instead of getX(30).
				fruitPanelItems.get(fruitIndex).setX((fruitPanelItems.get(fruitIndex).getWidth()*fruitIndex)+
						Utility.getInstance().getX(20.0f, ResourceManager.getInstance().cameraWidth));					
				fruitPanelItems.get(fruitIndex).setUserData(fruitIndex);					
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
					// Records the fruit's texture index in the same handler that appends its copy,
					// keeping fruitsInt and placedFruits aligned.
					ResourceManager.getInstance().fruitsInt.add((Integer) getUserData());
					placedFruits.add(new Sprite(
							Utility.getInstance().getX(20.0f, ResourceManager.getInstance().cameraWidth), 
							Utility.getInstance().getY(400.0f, ResourceManager.getInstance().cameraHeight),
							ResourceManager.getInstance().mFruitsTextureRegionLibrary.get((Integer) getUserData()),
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
							// Same drag rule as placed candies: the center follows the finger on
							// ACTION_MOVE, and other actions only refresh coordinates.
							coordinates = this.convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY);
							if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE){	
								this.setPosition( 
										coordinates[0]-getWidth()/2,
										coordinates[1]-getHeight()/2);

							}
							return true;
						}
					});
					// fruitSpriteCount indexes the copy just appended. It must be incremented
					// after attaching so the next tap points at the next copy.
					Utility.getInstance().setHeightAndWidth(placedFruits.get(fruitSpriteCount));
					ToppingScene.this.attachChild(placedFruits.get(fruitSpriteCount));
					fruitSpriteCount++;
				}
				return true;
			}
		});
		return fruitPanelItems.get(fruitIndex);
	}
}

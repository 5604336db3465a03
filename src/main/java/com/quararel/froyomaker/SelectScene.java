/*
 * Builds a selection screen from a background, two chooser sprites that spin while attached, and
 * six option sprites held in items. Touching the cup sprite brings options 0 to 2 up to the Y for
 * 520 and sends 3 to 5 back to their starting Y for 900; the waffle sprite does the reverse with
 * 480. Releasing a touch on an option stores its index, 0 to 5, in ResourceManager.cup and shows a
 * new PouringScene. Resources loaded in onLoadScene are released in onUnloadScene.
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

public class SelectScene extends ManagedScene{
	/**
	 * Shared instance returned by getInstance; its sprites are not built here but each time
	 * onLoadScene runs.
	 */
	private static final SelectScene INSTANCE = new SelectScene(); 
	private Sprite bgSprite;
	private Sprite cup;
	private Sprite waffle;
	
	public static SelectScene getInstance() {
		return INSTANCE;
	}
	/**
	 * Binding on ACTION_DOWN and ACTION_MOVE keeps later events of the same pointer going to the
	 * area first pressed, even if the finger leaves it, so an area's ACTION_UP handler still
	 * fires.
	 */
	public SelectScene() {
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}
	/**
	 * Six option sprites. The list position is the value written to ResourceManager.cup, and it
	 * decides which chooser raises the option: 0 to 2 for the cup sprite, 3 to 5 for the waffle
	 * sprite. The chooser handlers read fixed indices 0 to 5, so the list must hold all six before
	 * either chooser is touched.
	 */
	ArrayList<Sprite> items = new ArrayList<Sprite>();
	
	@Override
	public Scene onLoadingScreenLoadAndShown() {
		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {
		
	}

	@Override
	public void onLoadScene() {
		// loadSelectScene must run before any sprite is built, because every texture region below
		// is taken from mSelectSceneTexturePackTextureRegionLibrary.
		Utility.getInstance().generateGAScreenView("Select Scene");
		ResourceManager.getInstance().loadSelectScene();
		bgSprite = new Sprite(0, 0,
				ResourceManager.getInstance().mSelectSceneTexturePackTextureRegionLibrary.get(3),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		Utility.getInstance().setHeightAndWidth(bgSprite);		
		
		// Both coordinates pass fixed layout values through Utility.getX and getY together with
		// the camera width or height, as every positioned sprite in this scene does.
		cup = new Sprite(Utility.getInstance().getX(300, ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(180, ResourceManager.getInstance().cameraHeight), ResourceManager.getInstance().mSelectSceneTexturePackTextureRegionLibrary.get(4), ResourceManager.getInstance().engine.getVertexBufferObjectManager())
		{

			@Override
			public void onAttached() {
				SelectScene.this.registerTouchArea(cup);
				cup.registerEntityModifier(Utility.getInstance().rotateModifier(0.3f, 5));
				super.onAttached();
			}

			@Override
			public void onDetached() {
				SelectScene.this.unregisterTouchArea(cup);
				cup.clearEntityModifiers();
				super.onDetached();
			}


			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only the release acts. Returning true for every action consumes DOWN and MOVE as
				// well, so other touch areas never receive them.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
					ResourceManager.getInstance().buttonSound.play();
					// Raises options 0 to 2 and puts 3 to 5 back at the Y they were created with,
					// so only one row is raised at a time.
					items.get(0).setY(Utility.getInstance().getY(520, ResourceManager.getInstance().cameraHeight));
					items.get(1).setY(Utility.getInstance().getY(520, ResourceManager.getInstance().cameraHeight));
					items.get(2).setY(Utility.getInstance().getY(520, ResourceManager.getInstance().cameraHeight));
					
					items.get(3).setY(Utility.getInstance().getY(900, ResourceManager.getInstance().cameraHeight));
					items.get(4).setY(Utility.getInstance().getY(900, ResourceManager.getInstance().cameraHeight));
					items.get(5).setY(Utility.getInstance().getY(900, ResourceManager.getInstance().cameraHeight));
				}
				return true;
			}
		};
		Utility.getInstance().setHeightAndWidth(cup);		

		waffle = new Sprite(Utility.getInstance().getX(60, ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(170, ResourceManager.getInstance().cameraHeight), ResourceManager.getInstance().mSelectSceneTexturePackTextureRegionLibrary.get(8), ResourceManager.getInstance().engine.getVertexBufferObjectManager())
		{

			@Override
			public void onAttached() {
				SelectScene.this.registerTouchArea(waffle);
				// Rotation turns about the sprite's middle; for example, a 100 by 60 sprite turns
				// about (50, 30).
				waffle.setRotationCenter(waffle.getWidth()/2, waffle.getHeight()/2);
				waffle.registerEntityModifier(Utility.getInstance().rotateModifier(0.3f, 5));
				super.onAttached();
			}

			@Override
			public void onDetached() {
				SelectScene.this.unregisterTouchArea(waffle);
				waffle.clearEntityModifiers();
				super.onDetached();
			}


			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
					ResourceManager.getInstance().buttonSound.play();
					// Mirror of the cup handler: options 3 to 5 rise to the Y for 480 and 0 to 2
					// go back to 900.
					items.get(3).setY(Utility.getInstance().getY(480, ResourceManager.getInstance().cameraHeight));
					items.get(4).setY(Utility.getInstance().getY(480, ResourceManager.getInstance().cameraHeight));
					items.get(5).setY(Utility.getInstance().getY(480, ResourceManager.getInstance().cameraHeight));
					items.get(0).setY(Utility.getInstance().getY(900, ResourceManager.getInstance().cameraHeight));
					items.get(1).setY(Utility.getInstance().getY(900, ResourceManager.getInstance().cameraHeight));
					items.get(2).setY(Utility.getInstance().getY(900, ResourceManager.getInstance().cameraHeight));
				}
				return true;
			}
		};
		Utility.getInstance().setHeightAndWidth(waffle);		

		// The shared instance is loaded again each round: the last round's items go first.
		items.clear();
		// All options start at the Y for 900. X values 50, 190 and 320 lay out one row, and 60,
		// 200 and 330 lay out the second. Because the list was just cleared, each add(i, ...)
		// appends, so index i matches the value the option records.
		items.add(0, new Sprite(Utility.getInstance().getX(50, ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(900, ResourceManager.getInstance().cameraHeight), ResourceManager.getInstance().mSelectSceneTexturePackTextureRegionLibrary.get(0), ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {

			@Override
			public void onAttached() {
				// Unlike the background and choosers, the option is sized on attach, not right
				// after construction. Its touch area lives only between attach and detach.
				registerTouchArea(this);
				Utility.getInstance().setHeightAndWidth(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}


			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
					// On release, records 0 as the chosen option and switches to a freshly
					// constructed PouringScene rather than a shared one.
					ResourceManager.getInstance().positive.play();
					ResourceManager.getInstance().cup = 0;
					SceneManager.getInstance().showScene(new PouringScene());
				}
				return true;
			}

		});
		items.add(1, new Sprite(Utility.getInstance().getX(190, ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(900, ResourceManager.getInstance().cameraHeight), ResourceManager.getInstance().mSelectSceneTexturePackTextureRegionLibrary.get(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {

			@Override
			public void onAttached() {
				registerTouchArea(this);
				Utility.getInstance().setHeightAndWidth(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}


			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
					ResourceManager.getInstance().positive.play();
					// Same flow as option 0 but records 1; the options below repeat it with
					// indices 2 to 5.
					ResourceManager.getInstance().cup = 1;
					SceneManager.getInstance().showScene(new PouringScene());
				}
				return true;
			}
		});
		items.add(2, new Sprite(Utility.getInstance().getX(320, ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(900, ResourceManager.getInstance().cameraHeight), ResourceManager.getInstance().mSelectSceneTexturePackTextureRegionLibrary.get(2), ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {

			@Override
			public void onAttached() {
				registerTouchArea(this);
				Utility.getInstance().setHeightAndWidth(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}


			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
					ResourceManager.getInstance().positive.play();
					ResourceManager.getInstance().cup = 2;
					SceneManager.getInstance().showScene(new PouringScene());
				}
				return true;
			}
		});
		items.add(3, new Sprite(Utility.getInstance().getX(60, ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(900, ResourceManager.getInstance().cameraHeight), ResourceManager.getInstance().mSelectSceneTexturePackTextureRegionLibrary.get(5), ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {

			@Override
			public void onAttached() {
				registerTouchArea(this);
				Utility.getInstance().setHeightAndWidth(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}


			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
					ResourceManager.getInstance().positive.play();
					ResourceManager.getInstance().cup = 3;
					SceneManager.getInstance().showScene(new PouringScene());
				}
				return true;
			}
		});
		items.add(4, new Sprite(Utility.getInstance().getX(200, ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(900, ResourceManager.getInstance().cameraHeight), ResourceManager.getInstance().mSelectSceneTexturePackTextureRegionLibrary.get(6), ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {

			@Override
			public void onAttached() {
				registerTouchArea(this);
				Utility.getInstance().setHeightAndWidth(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}


			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
					ResourceManager.getInstance().positive.play();
					ResourceManager.getInstance().cup = 4;
					SceneManager.getInstance().showScene(new PouringScene());
				}
				return true;
			}
		});
		items.add(5, new Sprite(Utility.getInstance().getX(330, ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(900, ResourceManager.getInstance().cameraHeight), ResourceManager.getInstance().mSelectSceneTexturePackTextureRegionLibrary.get(7), ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {

			@Override
			public void onAttached() {
				registerTouchArea(this);
				Utility.getInstance().setHeightAndWidth(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}


			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
					ResourceManager.getInstance().positive.play();
					ResourceManager.getInstance().cup = 5;
					SceneManager.getInstance().showScene(new PouringScene());
				}
				return true;
			}
		});
		// Children draw in attach order, so the background is drawn first and the options last,
		// over the choosers where they overlap.
		this.attachChild(bgSprite);
		this.attachChild(cup);
		this.attachChild(waffle);
		// Attaching each option runs its onAttached, which registers its touch area and sets its
		// size.
		for (int i = 0; i < items.size(); i++) {
			this.attachChild(items.get(i));
		}
		
	}

	@Override
	public void onShowScene() {}

	@Override
	public void onHideScene() {
		
	}

	@Override
	public void onUnloadScene() {
		// Pairs with loadSelectScene in onLoadScene; items is not emptied here but at the start of
		// the next load.
		ResourceManager.getInstance().unloadSelectScene();
	}

}

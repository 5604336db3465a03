/*
 * Plays a short intro animation, then moves on to the main menu. onLoadScene loads the splash
 * textures, places a ball sprite above the screen and a loading sprite to its left, and chains the
 * steps through timer and modifier callbacks. After one second the ball drops to the vertical
 * centre; when that finishes, the loading sprite slides to the horizontal centre and starts
 * spinning; three seconds later a new MainMenu is shown. Each step starts only when the previous
 * one ends, about 4.2 seconds in total.
 */
package com.quararel.froyomaker;

import com.quararel.froyomaker.arch.ManagedScene;
import com.quararel.froyomaker.arch.ResourceManager;
import com.quararel.froyomaker.arch.SceneManager;
import com.quararel.froyomaker.utility.Utility;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBackOut;

public class SplashScene extends ManagedScene {
	/**
	 * Shared instance returned by getInstance; onLoadScene builds its sprites and timers.
	 */
	private static final SplashScene INSTANCE = new SplashScene(); 
	private Sprite bgSprite;
	private Sprite ball;
	private Sprite loading;
	
	public static SplashScene getInstance() {
		return INSTANCE;
	}
	public SplashScene() {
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
		Utility.getInstance().generateGAScreenView("Splash Scene");
		ResourceManager.getInstance().loadSplashResources();

		bgSprite = new Sprite(0, 0, 
				ResourceManager.getInstance().mSplashTexturePackTextureRegionLibrary.get(2),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		Utility.getInstance().setHeightAndWidth(bgSprite);
		
		ball = new Sprite(0, 0, 
				ResourceManager.getInstance().mSplashTexturePackTextureRegionLibrary.get(1),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		// The start Y is four heights above the top, measured before setHeightAndWidth runs; for
		// example, a 50-high ball starts at -200.
		ball.setPosition(Utility.getInstance().getX(80, ResourceManager.getInstance().cameraWidth), -ball.getHeight()*4);
		Utility.getInstance().setHeightAndWidth(ball);
		
		loading = new Sprite(0, 0, 
				ResourceManager.getInstance().mSplashTexturePackTextureRegionLibrary.get(0),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		// Starts four widths left of the screen and centred vertically: with camera height 800 and
		// sprite height 40, Y is 380.
		loading.setPosition(-loading.getWidth()*4, ResourceManager.getInstance().cameraHeight/2 - loading.getHeight()/2);
		Utility.getInstance().setHeightAndWidth(loading);
		
		attachChild(bgSprite);
		attachChild(ball);
		attachChild(loading);
		
		// Passing false makes this timer fire once, one second after loading.
		registerUpdateHandler(new TimerHandler(1, false, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Drops from the start Y to the vertical centre in 0.1 s. EaseBackOut overshoots
				// slightly before settling there.
				ball.registerEntityModifier(new MoveYModifier(0.1f, ball.getY(), 
						ResourceManager.getInstance().cameraHeight/2 - ball.getHeight()/2, new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {
					}
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
						// Runs only when the ball's drop finishes, sliding the loading sprite from
						// its start X to the horizontal centre.
						loading.registerEntityModifier(new MoveXModifier(0.1f, loading.getX(), 
								ResourceManager.getInstance().cameraWidth/2 - loading.getWidth()/2, new IEntityModifier.IEntityModifierListener(){
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								
							}
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								// The spin turns about the sprite's middle.
								loading.setRotationCenter(loading.getWidth()/2, loading.getHeight()/2);
								loading.registerEntityModifier(Utility.getInstance().rotateModifier(0.5f, 5));
								// The two-argument TimerHandler does not repeat, so MainMenu is
								// shown once, three seconds after the slide ends.
								registerUpdateHandler(new TimerHandler(3, new ITimerCallback() {
									@Override
									public void onTimePassed(final TimerHandler pTimerHandler) {
										SceneManager.getInstance().showScene(new MainMenu());
									}
								}));
							}}, 
								EaseBackOut.getInstance()));
					}
				}, EaseBackOut.getInstance()));
			}
		}));
	}

	@Override
	public void onShowScene() {
		
	}

	@Override
	public void onHideScene() {

	}

	@Override
	public void onUnloadScene() {
		// Releases what loadSplashResources loaded in onLoadScene.
		ResourceManager.getInstance().unloadSplashResources();
	}
}

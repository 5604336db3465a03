package com.quararel.froyomaker;

import com.quararel.froyomaker.arch.ResourceManager;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.robolectric.Robolectric;

/**
 * Does the device's part: starts MainActivity, runs the engine's clock, and delivers touches in
 * camera pixels through the engine.
 */
class Device {
	final MainActivity activity;
	final Engine engine;

	Device() {
		// The singletons outlive each test's activity: a round left unfinished leaves its toppings.
		ResourceManager resources = ResourceManager.getInstance();
		for (java.util.List<?> list : java.util.Arrays.asList(resources.candiesInt, resources.candiesXPosition,
				resources.candiesYPosition, resources.fruitsInt, resources.fruitsXPosition, resources.fruitsYPosition)) {
			list.clear();
		}
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		engine = activity.getEngine();
	}

	Scene scene() {
		return engine.getScene();
	}

	Sprite child(int index) {
		return (Sprite) scene().getChildByIndex(index);
	}

	/** Runs the clock in steps of 50 ms. */
	void run(float seconds) {
		for (int i = 0; i < Math.round(seconds * 20); i++) {
			engine.onUpdate(50_000_000L);
		}
	}

	void tap(float x, float y) {
		drag(x, y, x, y);
	}

	/** Taps the centre of a sprite. */
	void tap(Sprite sprite) {
		float[] origin = sprite.convertLocalToSceneCoordinates(0, 0);
		tap(origin[0] + sprite.getWidth() / 2, origin[1] + sprite.getHeight() / 2);
	}

	void drag(float fromX, float fromY, float toX, float toY) {
		engine.onTouchEvent(TouchEvent.obtain(fromX, fromY, TouchEvent.ACTION_DOWN));
		if (fromX != toX || fromY != toY) {
			engine.onTouchEvent(TouchEvent.obtain(toX, toY, TouchEvent.ACTION_MOVE));
		}
		engine.onTouchEvent(TouchEvent.obtain(toX, toY, TouchEvent.ACTION_UP));
		run(0.1f);
	}

	/** From the start, past the splash and through the menu's play button. */
	void toSelect() {
		run(5);
		tap(child(1));
	}

	/** In SelectScene: raises the row of the cup 0-5 and taps it. */
	void chooseCup(int cup) {
		tap(child(cup < 3 ? 1 : 2));
		tap(child(3 + cup));
	}

	/** From the start to ToppingScene with the first cup and the first flavour. */
	void toTopping() {
		toSelect();
		chooseCup(0);
		tap(child(2));
	}
}

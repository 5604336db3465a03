// Stand-in for AndEngine's Scene: hands each touch to the touch area under it, last registered first, with binding.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * A touched area gets local coordinates equal to the scene point minus the area's scene origin, so
 * its rotation and scale are ignored, unlike AndEngine, which converts through the area's full
 * transform; only Sprites can be touch areas.
 */
public class Scene extends Entity {
	private final ArrayList<Sprite> mTouchAreas = new ArrayList<Sprite>();
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private boolean mTouchAreaBindingOnActionMoveEnabled;
	private Sprite mBoundTouchArea;

	public Scene() {
		super(0, 0);
	}

	/** This stand-in has no scene touch listener to bind. */
	public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean pEnabled) {
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionMoveEnabled = pEnabled;
	}

	public void registerTouchArea(Sprite pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(Sprite pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	public ArrayList<Sprite> getTouchAreas() {
		return mTouchAreas;
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		int action = pSceneTouchEvent.getAction();
		Sprite boundTouchArea = mBoundTouchArea;
		if (action == TouchEvent.ACTION_UP) {
			mBoundTouchArea = null;
		}
		if (boundTouchArea != null && action != TouchEvent.ACTION_DOWN) {
			return onAreaTouched(boundTouchArea, pSceneTouchEvent);
		}
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			Sprite touchArea = mTouchAreas.get(i);
			if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && onAreaTouched(touchArea, pSceneTouchEvent)) {
				if (action == TouchEvent.ACTION_DOWN && mTouchAreaBindingOnActionDownEnabled
						|| action == TouchEvent.ACTION_MOVE && mTouchAreaBindingOnActionMoveEnabled) {
					mBoundTouchArea = touchArea;
				}
				return true;
			}
		}
		return false;
	}

	private static boolean onAreaTouched(Sprite pTouchArea, TouchEvent pSceneTouchEvent) {
		float[] origin = pTouchArea.convertLocalToSceneCoordinates(0, 0);
		return pTouchArea.onAreaTouched(pSceneTouchEvent, pSceneTouchEvent.getX() - origin[0], pSceneTouchEvent.getY() - origin[1]);
	}
}

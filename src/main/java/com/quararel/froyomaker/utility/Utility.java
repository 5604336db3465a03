package com.quararel.froyomaker.utility;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.quararel.froyomaker.arch.ResourceManager;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;

/**
 * Helpers for the scenes: scaling from the 480 x 800 design that the art and the coordinates are
 * drawn for to the camera, the looping animations, and the analytics screen views.
 */
public class Utility {
	private static final Utility INSTANCE = new Utility();
	private static final float DESIGN_WIDTH = 480;
	private static final float DESIGN_HEIGHT = 800;
	// A placeholder: the project names no analytics property of its own.
	private static final String TRACKING_ID = "UA-00000000-0";
	private Tracker tracker;

	public static Utility getInstance() {
		return INSTANCE;
	}

	public float getX(float x, float cameraWidth) {
		return x * cameraWidth / DESIGN_WIDTH;
	}

	public float getY(float y, float cameraHeight) {
		return y * cameraHeight / DESIGN_HEIGHT;
	}

	/**
	 * Scales the sprite's current size from the design to the camera.
	 */
	public void setHeightAndWidth(Sprite sprite) {
		sprite.setSize(getX(sprite.getWidth(), ResourceManager.getInstance().cameraWidth),
				getY(sprite.getHeight(), ResourceManager.getInstance().cameraHeight));
	}

	/**
	 * Wobbles to angle, to -angle and back to 0, each swing taking duration seconds, for ever.
	 */
	public IEntityModifier rotateModifier(float duration, float angle) {
		return new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(duration, 0, angle),
				new RotationModifier(duration, angle, -angle), new RotationModifier(duration, -angle, 0)));
	}

	/**
	 * Grows by a tenth and shrinks back, each half taking duration seconds, for ever.
	 */
	public IEntityModifier zoomInOutModifier(float duration) {
		return new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(duration, 1, 1.1f),
				new ScaleModifier(duration, 1.1f, 1)));
	}

	public void generateGAScreenView(String screenName) {
		if (tracker == null) {
			tracker = GoogleAnalytics.getInstance(ResourceManager.getInstance().context).newTracker(TRACKING_ID);
		}
		tracker.setScreenName(screenName);
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}
}

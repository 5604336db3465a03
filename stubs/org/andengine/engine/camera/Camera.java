// Stand-in for AndEngine's Camera: nothing is drawn, so the bounds handed in are not kept.
package org.andengine.engine.camera;

public class Camera {
	public Camera(float pX, float pY, float pWidth, float pHeight) {
	}
}

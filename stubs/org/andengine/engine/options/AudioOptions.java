// Stand-in for AndEngine's AudioOptions: whether the engine hands out its SoundManager.
package org.andengine.engine.options;

public class AudioOptions {
	private boolean mNeedsSound;

	public AudioOptions setNeedsSound(boolean pNeedsSound) {
		mNeedsSound = pNeedsSound;
		return this;
	}

	public boolean needsSound() {
		return mNeedsSound;
	}
}

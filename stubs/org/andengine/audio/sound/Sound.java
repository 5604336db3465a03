// Stand-in for AndEngine's Sound: plays nothing aloud and counts how often it was asked to play.
package org.andengine.audio.sound;

public class Sound {
	private int mPlayCount;

	Sound() {
	}

	public void play() {
		mPlayCount++;
	}

	public int getPlayCount() {
		return mPlayCount;
	}
}

// Stand-in for AndEngine's IModifier: advances by the seconds it is given and tells how many it used.
package org.andengine.util.modifier;

public interface IModifier<T> {
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();
}

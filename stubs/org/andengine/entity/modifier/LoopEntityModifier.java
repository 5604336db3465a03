// Stand-in for AndEngine's LoopEntityModifier: starts its modifier again each time it ends, for ever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float secondsUsed = 0;
		while (secondsUsed < pSecondsElapsed) {
			secondsUsed += mEntityModifier.onUpdate(pSecondsElapsed - secondsUsed, pItem);
			if (mEntityModifier.isFinished()) {
				mEntityModifier.reset();
			}
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		mEntityModifier.reset();
	}
}

// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after the other.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * An empty list of modifiers makes this sequence finished at once, whereas AndEngine's constructor
 * throws IllegalArgumentException for it.
 */
public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mSubsequentModifiers;
	private int mCurrentSubsequentModifierIndex;

	public SequenceEntityModifier(IEntityModifier... pEntityModifiers) {
		mSubsequentModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float secondsUsed = 0;
		while (secondsUsed < pSecondsElapsed && !isFinished()) {
			IEntityModifier current = mSubsequentModifiers[mCurrentSubsequentModifierIndex];
			secondsUsed += current.onUpdate(pSecondsElapsed - secondsUsed, pItem);
			if (current.isFinished()) {
				mCurrentSubsequentModifierIndex++;
			}
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return mCurrentSubsequentModifierIndex == mSubsequentModifiers.length;
	}

	@Override
	public void reset() {
		mCurrentSubsequentModifierIndex = 0;
		for (IEntityModifier modifier : mSubsequentModifiers) {
			modifier.reset();
		}
	}
}

// Stand-in for AndEngine's SingleValueSpanEntityModifier: moves one value from one end to the other over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseBackOut;

/**
 * Accepts only EaseBackOut as its ease, where AndEngine takes any IEaseFunction, and onSetValue
 * gets no percentage-done argument, unlike AndEngine's.
 */
public abstract class SingleValueSpanEntityModifier implements IEntityModifier {
	private final float mDuration;
	private final float mFromValue;
	private final float mToValue;
	private final IEntityModifierListener mModifierListener;
	private final EaseBackOut mEaseFunction;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	public SingleValueSpanEntityModifier(float pDuration, float pFromValue, float pToValue, IEntityModifierListener pModifierListener, EaseBackOut pEaseFunction) {
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
		mModifierListener = pModifierListener;
		mEaseFunction = pEaseFunction;
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mModifierListener != null) {
				mModifierListener.onModifierStarted(this, pItem);
			}
		}
		float secondsUsed = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += secondsUsed;
		mFinished = mSecondsElapsed >= mDuration;
		float percentage = mFinished ? 1 : mEaseFunction == null ? mSecondsElapsed / mDuration : mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		onSetValue(pItem, mFromValue + (mToValue - mFromValue) * percentage);
		if (mFinished && mModifierListener != null) {
			mModifierListener.onModifierFinished(this, pItem);
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}
}

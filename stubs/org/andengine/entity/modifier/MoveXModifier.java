// Stand-in for AndEngine's MoveXModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseBackOut;

public class MoveXModifier extends SingleValueSpanEntityModifier {
	/**
	 * Only EaseBackOut fits here, whereas AndEngine takes any IEaseFunction.
	 */
	public MoveXModifier(float pDuration, float pFromX, float pToX, IEntityModifierListener pEntityModifierListener, EaseBackOut pEaseFunction) {
		super(pDuration, pFromX, pToX, pEntityModifierListener, pEaseFunction);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pX) {
		pItem.setX(pX);
	}
}

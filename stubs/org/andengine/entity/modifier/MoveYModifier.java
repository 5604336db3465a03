// Stand-in for AndEngine's MoveYModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseBackOut;

public class MoveYModifier extends SingleValueSpanEntityModifier {
	/**
	 * Only EaseBackOut fits here, whereas AndEngine takes any IEaseFunction.
	 */
	public MoveYModifier(float pDuration, float pFromY, float pToY, IEntityModifierListener pEntityModifierListener, EaseBackOut pEaseFunction) {
		super(pDuration, pFromY, pToY, pEntityModifierListener, pEaseFunction);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pY) {
		pItem.setY(pY);
	}
}

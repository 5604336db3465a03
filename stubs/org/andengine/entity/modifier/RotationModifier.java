// Stand-in for AndEngine's RotationModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends SingleValueSpanEntityModifier {
	public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
		super(pDuration, pFromRotation, pToRotation, null, null);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pRotation) {
		pItem.setRotation(pRotation);
	}
}

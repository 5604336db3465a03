// Stand-in for AndEngine's Entity: position, children, update handlers and modifiers; nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	private float mX;
	private float mY;
	private float mRotation;
	private float mScale = 1;
	private Object mUserData;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<TimerHandler> mUpdateHandlers = new ArrayList<TimerHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(float pX) {
		mX = pX;
	}

	public void setY(float pY) {
		mY = pY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public void setScale(float pScale) {
		mScale = pScale;
	}

	/** Nothing is drawn here, so the centre is not kept. */
	public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
	}

	public Object getUserData() {
		return mUserData;
	}

	public void setUserData(Object pUserData) {
		mUserData = pUserData;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	/**
	 * An entity that already has a parent is attached anyway, and the old parent still lists it;
	 * AndEngine throws IllegalStateException instead.
	 */
	public void attachChild(Entity pEntity) {
		mChildren.add(pEntity);
		pEntity.mParent = this;
		pEntity.onAttached();
	}

	public boolean detachSelf() {
		if (mParent == null) {
			return false;
		}
		mParent.mChildren.remove(this);
		mParent = null;
		onDetached();
		return true;
	}

	public void detachChildren() {
		while (!mChildren.isEmpty()) {
			mChildren.get(0).detachSelf();
		}
	}

	public void onAttached() {
	}

	public void onDetached() {
	}

	public void registerUpdateHandler(TimerHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	/** Translations only: this stand-in neither rotates nor scales what it hit-tests. */
	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		float[] coordinates = { pX, pY };
		for (Entity entity = this; entity != null; entity = entity.mParent) {
			coordinates[0] += entity.mX;
			coordinates[1] += entity.mY;
		}
		return coordinates;
	}

	public void onUpdate(float pSecondsElapsed) {
		for (TimerHandler updateHandler : new ArrayList<TimerHandler>(mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (IEntityModifier entityModifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			entityModifier.onUpdate(pSecondsElapsed, this);
			if (entityModifier.isFinished()) {
				mEntityModifiers.remove(entityModifier);
			}
		}
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}

// Stand-in for the 2D engine's entity (org.anddev.andengine.d.a_2): a node of the scene tree; draws
// nothing.
package org.anddev.andengine.d;

import java.util.ArrayList;

import org.anddev.andengine.c.b.UpdateHandler;
import org.anddev.andengine.d.a.d;

/**
 * Position, scale, rotation, alpha, visibility, children, update handlers and modifiers. A child's
 * position is read as a scene position: the scene's layers stay at 0, 0. Constructors set fields
 * directly and call no overridable method.
 */
public class a_2 {
	private float mX, mY;
	private final float mInitialX, mInitialY;
	private float mScaleX = 1, mScaleY = 1, mRotation, mAlpha = 1;
	private boolean mVisible = true;
	private a_2 mParent;
	private final ArrayList<a_2> mChildren = new ArrayList<a_2>();
	private final ArrayList<UpdateHandler> mUpdateHandlers = new ArrayList<UpdateHandler>();
	private final ArrayList<d> mEntityModifiers = new ArrayList<d>();

	public a_2() {
		this(0, 0);
	}

	public a_2(float pX, float pY) {
		mX = mInitialX = pX;
		mY = mInitialY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getInitialX() {
		return mInitialX;
	}

	public float getInitialY() {
		return mInitialY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public float getScaleY() {
		return mScaleY;
	}

	public void setScale(float pScale) {
		mScaleX = mScaleY = pScale;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public a_2 getParent() {
		return mParent;
	}

	public boolean hasParent() {
		return mParent != null;
	}

	/**
	 * An entity has one parent: attaching one that has a parent already throws.
	 */
	public void attachChild(a_2 pEntity) {
		if (pEntity.mParent != null)
			throw new IllegalStateException("The entity already has a parent.");
		mChildren.add(pEntity);
		pEntity.mParent = this;
	}

	/**
	 * Returns false, changing nothing, when the entity is not a child of this one (or is null).
	 */
	public boolean detachChild(a_2 pEntity) {
		if (pEntity == null || pEntity.mParent != this)
			return false;
		mChildren.remove(pEntity);
		pEntity.mParent = null;
		return true;
	}

	public void detachChildren() {
		for (a_2 child : mChildren)
			child.mParent = null;
		mChildren.clear();
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public a_2 getChild(int pIndex) {
		return mChildren.get(pIndex);
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public void registerUpdateHandler(UpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(UpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	public void registerEntityModifier(d pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public boolean unregisterEntityModifier(d pEntityModifier) {
		return mEntityModifiers.remove(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	/**
	 * One tick: the engine calls it on the scene, the scene on its children.
	 */
	public void onUpdate(float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Runs the update handlers, then the modifiers (a finished one is dropped), then updates the
	 * children. Each runs from a copy of its list, skipping what an earlier one removed.
	 */
	protected void onManagedUpdate(float pSecondsElapsed) {
		for (UpdateHandler handler : mUpdateHandlers.toArray(new UpdateHandler[0]))
			if (mUpdateHandlers.contains(handler))
				handler.onUpdate(pSecondsElapsed);
		for (d modifier : mEntityModifiers.toArray(new d[0]))
			if (mEntityModifiers.contains(modifier) && modifier.onUpdate(pSecondsElapsed, this))
				mEntityModifiers.remove(modifier);
		for (a_2 child : mChildren.toArray(new a_2[0]))
			if (child.mParent == this)
				child.onUpdate(pSecondsElapsed);
	}
}

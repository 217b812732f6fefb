// Stand-in for the 2D engine's shape (org.anddev.andengine.d.d.c): an entity with a size; a touch
// area.
package org.anddev.andengine.d.d;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.d.c.e;

/**
 * Its rectangle is x, y, width, height, scaled about its centre. contains and collidesWith use that
 * rectangle; rotation is not taken into account.
 */
public class c extends a_2 implements e {
	private float mWidth, mHeight;

	public c(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidthScaled() {
		return mWidth * getScaleX();
	}

	public float getHeightScaled() {
		return mHeight * getScaleY();
	}

	/** Left edge of the scaled rectangle. */
	protected float getLeft() {
		return getX() + (mWidth - getWidthScaled()) / 2;
	}

	/** Top edge of the scaled rectangle. */
	protected float getTop() {
		return getY() + (mHeight - getHeightScaled()) / 2;
	}

	@Override
	public boolean contains(float pX, float pY) {
		float left = getLeft(), top = getTop();
		return pX >= left && pX < left + getWidthScaled() && pY >= top && pY < top + getHeightScaled();
	}

	/**
	 * A plain shape takes no touch.
	 */
	@Override
	public boolean onAreaTouched(org.anddev.andengine.f.a.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	/**
	 * True when the two rectangles overlap.
	 */
	public boolean collidesWith(c pOther) {
		float left = getLeft(), top = getTop(), otherLeft = pOther.getLeft(), otherTop = pOther.getTop();
		return left < otherLeft + pOther.getWidthScaled() && otherLeft < left + getWidthScaled()
				&& top < otherTop + pOther.getHeightScaled() && otherTop < top + getHeightScaled();
	}
}

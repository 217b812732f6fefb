// Stand-in for the 2D engine's zoom camera (org.anddev.andengine.c.a.c): the part of the scene on
// screen.
package org.anddev.andengine.c.a;

/**
 * A width by height view at zoom 1; zoom factor z shows width / z by height / z around the centre.
 * With bounds enabled the centre is kept so that the view stays within the bounds (centred on them
 * when the view is larger) from the next change of bounds, centre or zoom on.
 */
public class c {
	private final float mWidth, mHeight;
	private float mCenterX, mCenterY, mZoomFactor = 1;
	private boolean mBoundsEnabled;
	private float mBoundsMinX, mBoundsMaxX, mBoundsMinY, mBoundsMaxY;
	private org.anddev.andengine.c.a.a.a mHUD;

	public c(float pX, float pY, float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
		mCenterX = pX + pWidth / 2;
		mCenterY = pY + pHeight / 2;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getCenterX() {
		return mCenterX;
	}

	public float getCenterY() {
		return mCenterY;
	}

	public void setCenter(float pCenterX, float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
		if (mBoundsEnabled) {
			mCenterX = clamp(mCenterX, mBoundsMinX, mBoundsMaxX, mWidth / mZoomFactor);
			mCenterY = clamp(mCenterY, mBoundsMinY, mBoundsMaxY, mHeight / mZoomFactor);
		}
	}

	private static float clamp(float pCenter, float pMin, float pMax, float pSize) {
		if (pMax - pMin <= pSize)
			return (pMin + pMax) / 2;
		return Math.max(pMin + pSize / 2, Math.min(pMax - pSize / 2, pCenter));
	}

	public void offsetCenter(float pX, float pY) {
		setCenter(mCenterX + pX, mCenterY + pY);
	}

	public float getZoomFactor() {
		return mZoomFactor;
	}

	public void setZoomFactor(float pZoomFactor) {
		mZoomFactor = pZoomFactor;
		setCenter(mCenterX, mCenterY);
	}

	public void setBoundsEnabled(boolean pEnabled) {
		mBoundsEnabled = pEnabled;
	}

	public void setBounds(float pMinX, float pMaxX, float pMinY, float pMaxY) {
		mBoundsMinX = pMinX;
		mBoundsMaxX = pMaxX;
		mBoundsMinY = pMinY;
		mBoundsMaxY = pMaxY;
		setCenter(mCenterX, mCenterY);
	}

	public org.anddev.andengine.c.a.a.a getHUD() {
		return mHUD;
	}

	public void setHUD(org.anddev.andengine.c.a.a.a pHUD) {
		mHUD = pHUD;
	}

	/**
	 * The scene x at a fraction (0 left edge, 1 right edge) of the screen's width.
	 */
	public float getSceneX(float pFractionX) {
		return mCenterX + (pFractionX - 0.5f) * mWidth / mZoomFactor;
	}

	/**
	 * The scene y at a fraction (0 top, 1 bottom) of the screen's height.
	 */
	public float getSceneY(float pFractionY) {
		return mCenterY + (pFractionY - 0.5f) * mHeight / mZoomFactor;
	}
}

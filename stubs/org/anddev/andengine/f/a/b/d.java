// Stand-in for the 2D engine's surface scroll detector (org.anddev.andengine.f.a.b.d): a finger
// dragged over the surface.
package org.anddev.andengine.f.a.b;

import android.view.MotionEvent;

import org.anddev.andengine.f.a.a_2;

/**
 * Measures in surface pixels (the touch's MotionEvent), which do not change when the camera moves.
 * A down (or a first move) marks the start; each move reports the distance from the previous
 * point, until any other action (an up, a cancel, another finger).
 */
public class d extends b {
	private final c mListener;
	private boolean mTracking;
	private float mLastX, mLastY;

	public d(c pListener) {
		mListener = pListener;
	}

	@Override
	protected boolean onManagedTouchEvent(a_2 pTouchEvent) {
		MotionEvent motionEvent = pTouchEvent.getMotionEvent();
		float x = motionEvent.getX(), y = motionEvent.getY();
		switch (pTouchEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mTracking = true;
			mLastX = x;
			mLastY = y;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (mTracking)
				mListener.onScroll(this, pTouchEvent, x - mLastX, y - mLastY);
			mTracking = true;
			mLastX = x;
			mLastY = y;
			return true;
		default:
			mTracking = false;
			return false;
		}
	}
}

// Stand-in for the 2D engine's pinch-zoom detector (org.anddev.andengine.e.a.a.b.a): two fingers
// moving apart or together.
package org.anddev.andengine.e.a.a.b;

import android.view.MotionEvent;

import org.anddev.andengine.f.a.a_2;

/**
 * Reads the first two pointers of the touch's MotionEvent. A pinch starts when two are down; its
 * zoom factor is their distance over the distance at the start; it finishes when one goes up
 * (or fewer than two are left).
 */
public class a {
	private final b mListener;
	private boolean mZooming;
	private float mStartDistance, mZoomFactor = 1;

	/**
	 * This never throws, unlike AndEngine's PinchZoomDetector, which throws this exception when
	 * the Android version lacks multi-touch.
	 */
	public a(b pListener) throws org.anddev.andengine.e.a.a.c.a {
		mListener = pListener;
	}

	public boolean isZooming() {
		return mZooming;
	}

	public boolean onTouchEvent(a_2 pTouchEvent) {
		MotionEvent motionEvent = pTouchEvent.getMotionEvent();
		int action = motionEvent.getActionMasked();
		boolean twoDown = motionEvent.getPointerCount() >= 2;
		if (!mZooming) {
			if (twoDown && (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_MOVE)
					&& distance(motionEvent) > 0) {
				mZooming = true;
				mStartDistance = distance(motionEvent);
				mZoomFactor = 1;
				mListener.onPinchZoomStarted(this, pTouchEvent);
			}
		} else if (action == MotionEvent.ACTION_MOVE && twoDown) {
			mZoomFactor = distance(motionEvent) / mStartDistance;
			mListener.onPinchZoom(this, pTouchEvent, mZoomFactor);
		} else if (!twoDown || action == MotionEvent.ACTION_POINTER_UP
				|| action == MotionEvent.ACTION_CANCEL) {
			mZooming = false;
			mListener.onPinchZoomFinished(this, pTouchEvent, mZoomFactor);
		}
		return mZooming;
	}

	private static float distance(MotionEvent pMotionEvent) {
		return (float) Math.hypot(pMotionEvent.getX(0) - pMotionEvent.getX(1),
				pMotionEvent.getY(0) - pMotionEvent.getY(1));
	}
}

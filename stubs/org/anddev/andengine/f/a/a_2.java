// Stand-in for the 2D engine's touch event (org.anddev.andengine.f.a.a_2): an action at a point of
// a scene or of the HUD.
package org.anddev.andengine.f.a;

import android.view.MotionEvent;

/**
 * The action is the MotionEvent's masked action (MotionEvent.ACTION_DOWN, _MOVE, _UP, ...); x and
 * y are in the coordinates of the scene or HUD that receives it.
 */
public class a_2 {
	/**
	 * There is no pointer ID, unlike AndEngine's TouchEvent.
	 */
	private final int mAction;
	private final float mX, mY;
	private final MotionEvent mMotionEvent;

	public a_2(int pAction, float pX, float pY, MotionEvent pMotionEvent) {
		mAction = pAction;
		mX = pX;
		mY = pY;
		mMotionEvent = pMotionEvent;
	}

	public int getAction() {
		return mAction;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public boolean isActionDown() {
		return mAction == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionMove() {
		return mAction == MotionEvent.ACTION_MOVE;
	}

	public boolean isActionUp() {
		return mAction == MotionEvent.ACTION_UP;
	}

	/**
	 * The surface view's event, in surface pixels, with all its pointers.
	 */
	public MotionEvent getMotionEvent() {
		return mMotionEvent;
	}
}

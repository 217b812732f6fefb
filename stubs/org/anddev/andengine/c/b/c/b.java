// Stand-in for the 2D engine's timer handler (org.anddev.andengine.c.b.c.b): counts ticked seconds
// and calls back.
package org.anddev.andengine.c.b.c;

import org.anddev.andengine.c.b.UpdateHandler;

/**
 * Calls its callback once the given seconds have passed; with repeat it calls back every time they
 * pass again, otherwise only once.
 */
public class b implements UpdateHandler {
	private final float mTimerSeconds;
	private final boolean mRepeat;
	private final a mCallback;
	private float mElapsed;
	private boolean mDone;

	public b(float pTimerSeconds, a pCallback) {
		this(pTimerSeconds, false, pCallback);
	}

	public b(float pTimerSeconds, boolean pRepeat, a pCallback) {
		mTimerSeconds = pTimerSeconds;
		mRepeat = pRepeat;
		mCallback = pCallback;
	}

	public float getTimerSeconds() {
		return mTimerSeconds;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mDone)
			return;
		mElapsed += pSecondsElapsed;
		if (mElapsed >= mTimerSeconds) {
			// With repeat, a tick that spans several periods calls back only once here, while
			// AndEngine's timer handler calls back once per period passed.
			if (mRepeat)
				mElapsed -= mTimerSeconds;
			else
				mDone = true;
			mCallback.onTimePassed(this);
		}
	}

	public void reset() {
		mElapsed = 0;
		mDone = false;
	}
}

// Stand-in for the 2D engine's FPS logger (org.anddev.andengine.d.g.c): logs the tick rate every
// few seconds.
package org.anddev.andengine.d.g;

import android.util.Log;

import org.anddev.andengine.c.b.UpdateHandler;

public class c implements UpdateHandler {
	private static final float LOG_INTERVAL_SECONDS = 5;
	private float mElapsed;
	private int mFrames;

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mElapsed += pSecondsElapsed;
		mFrames++;
		if (mElapsed >= LOG_INTERVAL_SECONDS) {
			// Only the average rate is logged, without the fastest and slowest frame times that
			// AndEngine's FPSLogger logs.
			Log.d("FPSLogger", "FPS: " + mFrames / mElapsed);
			mElapsed = 0;
			mFrames = 0;
		}
	}
}

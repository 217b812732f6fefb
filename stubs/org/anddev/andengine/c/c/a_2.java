// Stand-in for the 2D engine's options (org.anddev.andengine.c.c.a_2): what the engine is created
// with.
package org.anddev.andengine.c.c;

public class a_2 {
	private final boolean mFullscreen;
	private final b mScreenOrientation;
	private final org.anddev.andengine.c.a.c mCamera;

	/**
	 * The resolution policy is dropped, unlike AndEngine's EngineOptions, which keeps it and
	 * returns it from getResolutionPolicy.
	 */
	public a_2(boolean pFullscreen, b pScreenOrientation,
			org.anddev.andengine.c.c.a.c pResolutionPolicy, org.anddev.andengine.c.a.c pCamera) {
		mFullscreen = pFullscreen;
		mScreenOrientation = pScreenOrientation;
		mCamera = pCamera;
	}

	public boolean isFullscreen() {
		return mFullscreen;
	}

	public b getScreenOrientation() {
		return mScreenOrientation;
	}

	public org.anddev.andengine.c.a.c getCamera() {
		return mCamera;
	}
}

// Stand-in for the 2D engine's touch area (org.anddev.andengine.d.c.e).
package org.anddev.andengine.d.c;

import org.anddev.andengine.f.a.a_2;

/**
 * There are no coordinate conversion methods, unlike AndEngine's ITouchArea, which converts
 * between scene and local coordinates.
 */
public interface e {
	boolean contains(float pX, float pY);

	/**
	 * Returns true when the touch is used up; local coordinates are relative to the area's corner.
	 */
	boolean onAreaTouched(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}

// Stand-in for the 2D engine's scroll listener (org.anddev.andengine.f.a.b.c).
package org.anddev.andengine.f.a.b;

import org.anddev.andengine.f.a.a_2;

public interface c {
	/**
	 * The distances are how far the finger moved on the surface, in its pixels.
	 */
	void onScroll(b pScrollDetector, a_2 pTouchEvent, float pDistanceX, float pDistanceY);
}

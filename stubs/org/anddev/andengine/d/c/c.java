// Stand-in for the 2D engine's area-touch listener (org.anddev.andengine.d.c.c) of a scene.
package org.anddev.andengine.d.c;

import org.anddev.andengine.f.a.a_2;

public interface c {
	boolean onAreaTouched(a_2 pSceneTouchEvent, e pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY);
}

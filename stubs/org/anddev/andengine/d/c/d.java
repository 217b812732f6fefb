// Stand-in for the 2D engine's scene-touch listener (org.anddev.andengine.d.c.d): gets what no
// touch area took.
package org.anddev.andengine.d.c;

import org.anddev.andengine.f.a.a_2;

public interface d {
	boolean onSceneTouchEvent(b pScene, a_2 pSceneTouchEvent);
}

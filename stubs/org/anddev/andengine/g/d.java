// Stand-in for the 2D engine's callback (org.anddev.andengine.g.d), e.g. the end of doAsync.
package org.anddev.andengine.g;

public interface d {
	void onCallback(Object pCallbackValue);
}

// Stand-in for the 2D engine's timer callback (org.anddev.andengine.c.b.c.a).
package org.anddev.andengine.c.b.c;

public interface a {
	void onTimePassed(b pTimerHandler);
}

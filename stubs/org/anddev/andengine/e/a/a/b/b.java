// Stand-in for the 2D engine's pinch-zoom listener (org.anddev.andengine.e.a.a.b.b).
package org.anddev.andengine.e.a.a.b;

import org.anddev.andengine.f.a.a_2;

public interface b {
	void onPinchZoomStarted(a pPinchZoomDetector, a_2 pTouchEvent);

	void onPinchZoom(a pPinchZoomDetector, a_2 pTouchEvent, float pZoomFactor);

	void onPinchZoomFinished(a pPinchZoomDetector, a_2 pTouchEvent, float pZoomFactor);
}

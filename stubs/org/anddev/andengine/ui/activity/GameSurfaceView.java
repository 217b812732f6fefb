// Stand-in for the 2D engine's render surface: a plain view that fills the activity and hands its
// touches to the engine; draws nothing.
package org.anddev.andengine.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.c.a_2;

public class GameSurfaceView extends View {
	private final a_2 mEngine;

	public GameSurfaceView(Context pContext, a_2 pEngine) {
		super(pContext);
		mEngine = pEngine;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		return mEngine.onTouch(pEvent);
	}
}

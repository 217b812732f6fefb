// Stand-in for the 2D engine's scene (org.anddev.andengine.d.c.b): the root entity, its touch areas and touch listeners.
package org.anddev.andengine.d.c;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.anddev.andengine.d.a_2;

/**
 * Takes touches in its own coordinates. With touch-area binding on, the area that took a down gets
 * the moves and the up that follow it. Otherwise the registered areas under the point that are
 * visible and attached to this scene get the touch in drawing order (back to front, or front to
 * back once set), each first through its own onAreaTouched and then through the area-touch
 * listener, until one takes it. What no area takes goes to the scene-touch listener.
 */
public class b extends a_2 {
	private final ArrayList<e> mTouchAreas = new ArrayList<e>();
	private boolean mFrontToBack, mBindingEnabled;
	private e mBoundArea;
	private c mAreaTouchListener;
	private d mSceneTouchListener;

	public void registerTouchArea(e pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(e pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	public List<e> getTouchAreas() {
		return mTouchAreas;
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		mFrontToBack = true;
	}

	public void setOnAreaTouchTraversalBackToFront() {
		mFrontToBack = false;
	}

	public void setTouchAreaBindingEnabled(boolean pEnabled) {
		mBindingEnabled = pEnabled;
		mBoundArea = null;
	}

	public void setOnAreaTouchListener(c pListener) {
		mAreaTouchListener = pListener;
	}

	public void setOnSceneTouchListener(d pListener) {
		mSceneTouchListener = pListener;
	}

	/**
	 * Returns true when an area or the scene-touch listener took the touch.
	 */
	public boolean onSceneTouchEvent(org.anddev.andengine.f.a.a_2 pEvent) {
		int action = pEvent.getAction();
		if (action == MotionEvent.ACTION_DOWN)
			mBoundArea = null;
		if (mBoundArea != null && mTouchAreas.contains(mBoundArea)) {
			e area = mBoundArea;
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
				mBoundArea = null;
			if (touchArea(area, pEvent))
				return true;
		} else {
			mBoundArea = null;
			ArrayList<e> hits = new ArrayList<e>();
			collectAreasAt(this, pEvent.getX(), pEvent.getY(), hits);
			if (mFrontToBack)
				Collections.reverse(hits);
			for (e area : hits) {
				if (touchArea(area, pEvent)) {
					if (mBindingEnabled && action == MotionEvent.ACTION_DOWN)
						mBoundArea = area;
					return true;
				}
			}
		}
		return mSceneTouchListener != null && mSceneTouchListener.onSceneTouchEvent(this, pEvent);
	}

	private boolean touchArea(e pArea, org.anddev.andengine.f.a.a_2 pEvent) {
		float localX = pEvent.getX(), localY = pEvent.getY();
		if (pArea instanceof a_2) {
			localX -= ((a_2) pArea).getX();
			localY -= ((a_2) pArea).getY();
		}
		return pArea.onAreaTouched(pEvent, localX, localY)
				|| mAreaTouchListener != null && mAreaTouchListener.onAreaTouched(pEvent, pArea, localX, localY);
	}

	/**
	 * Adds, in drawing order, the registered areas under the point in the visible part of the tree.
	 */
	private void collectAreasAt(a_2 pEntity, float pX, float pY, List<e> pHits) {
		if (!pEntity.isVisible())
			return;
		if (pEntity instanceof e && mTouchAreas.contains(pEntity) && ((e) pEntity).contains(pX, pY))
			pHits.add((e) pEntity);
		for (int i = 0; i < pEntity.getChildCount(); i++)
			collectAreasAt(pEntity.getChild(i), pX, pY, pHits);
	}
}

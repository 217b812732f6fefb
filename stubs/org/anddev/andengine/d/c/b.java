// Stand-in for the 2D engine's scene (org.anddev.andengine.d.c.b): the root entity, its touch areas
// and touch listeners.
package org.anddev.andengine.d.c;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.d.a_2;

/**
 * Takes touches in its own coordinates. With touch-area binding on, the area that took a down gets
 * the moves and the up that follow it. Otherwise the registered areas are tried in the order they
 * were registered (back to front), or the last registered first once front to back is set. An
 * area is offered the touch if, when its turn comes, it is in this scene's tree, shown and under
 * the point: first through its own onAreaTouched, then through the area-touch listener. The first
 * that takes it ends the round; what no area takes goes to the scene-touch listener.
 */
public class b extends a_2 {
	private final ArrayList<e> mTouchAreas = new ArrayList<e>();
	private boolean mFrontToBack, mBindingEnabled;
	/**
	 * One bound area for all fingers, unlike AndEngine's Scene, which keeps a binding per pointer
	 * ID.
	 */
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
			e[] areas = mTouchAreas.toArray(new e[0]);
			for (int i = 0; i < areas.length; i++) {
				e area = areas[mFrontToBack ? areas.length - 1 - i : i];
				if (mTouchAreas.contains(area) && isShown(area)
						&& area.contains(pEvent.getX(), pEvent.getY()) && touchArea(area, pEvent)) {
					if (mBindingEnabled && action == MotionEvent.ACTION_DOWN)
						mBoundArea = area;
					return true;
				}
			}
		}
		return mSceneTouchListener != null && mSceneTouchListener.onSceneTouchEvent(this, pEvent);
	}

	/**
	 * Local coordinates are the event minus the area's position, with scale and rotation ignored,
	 * unlike AndEngine, which converts through the area's convertSceneToLocalCoordinates.
	 */
	private boolean touchArea(e pArea, org.anddev.andengine.f.a.a_2 pEvent) {
		float localX = pEvent.getX(), localY = pEvent.getY();
		if (pArea instanceof a_2) {
			localX -= ((a_2) pArea).getX();
			localY -= ((a_2) pArea).getY();
		}
		return pArea.onAreaTouched(pEvent, localX, localY) || mAreaTouchListener != null
				&& mAreaTouchListener.onAreaTouched(pEvent, pArea, localX, localY);
	}

	/**
	 * Whether the area is in this scene's tree with it and all its parents visible.
	 */
	private boolean isShown(e pArea) {
		if (!(pArea instanceof a_2))
			return true;
		for (a_2 entity = (a_2) pArea; entity != null; entity = entity.getParent()) {
			if (entity == this)
				return true;
			if (!entity.isVisible())
				return false;
		}
		return false;
	}
}

// Stand-in for the 2D engine's base of touch detectors (org.anddev.andengine.f.a.b.b): one that can
// be switched off.
package org.anddev.andengine.f.a.b;

import org.anddev.andengine.f.a.a_2;

public abstract class b {
	private boolean mEnabled = true;

	public boolean isEnabled() {
		return mEnabled;
	}

	public void setEnabled(boolean pEnabled) {
		mEnabled = pEnabled;
	}

	/**
	 * A disabled detector ignores the touch and returns false.
	 */
	public boolean onTouchEvent(a_2 pTouchEvent) {
		return mEnabled && onManagedTouchEvent(pTouchEvent);
	}

	protected abstract boolean onManagedTouchEvent(a_2 pTouchEvent);
}

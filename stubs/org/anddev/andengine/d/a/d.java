// Stand-in for the 2D engine's move-Y modifier (org.anddev.andengine.d.a.d): moves its entity's y
// linearly over a duration.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class d {
	private final float mDuration, mFromY, mToY;
	private float mElapsed;

	public d(float pDuration, float pFromY, float pToY) {
		mDuration = pDuration;
		mFromY = pFromY;
		mToY = pToY;
	}

	/**
	 * Places the entity for the time elapsed so far; returns true once the duration is over.
	 */
	public boolean onUpdate(float pSecondsElapsed, a_2 pEntity) {
		mElapsed = Math.min(mDuration, mElapsed + pSecondsElapsed);
		float progress = mDuration > 0 ? mElapsed / mDuration : 1;
		pEntity.setPosition(pEntity.getX(), mFromY + (mToY - mFromY) * progress);
		return mElapsed >= mDuration;
	}
}

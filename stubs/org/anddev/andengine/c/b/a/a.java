// Stand-in for the 2D engine's physics handler (org.anddev.andengine.c.b.a.a): moves its entity by
// velocity and acceleration.
package org.anddev.andengine.c.b.a;

import org.anddev.andengine.c.b.UpdateHandler;
import org.anddev.andengine.d.a_2;

/**
 * Each update adds the vertical acceleration to the velocity, then moves the entity by the
 * velocity. An entity at rest is left alone, so its setPosition is not called on every tick.
 */
public class a implements UpdateHandler {
	private final a_2 mEntity;
	/**
	 * Keeps no horizontal acceleration, unlike AndEngine's physics handler, which accelerates
	 * along both axes.
	 */
	private float mVelocityX, mVelocityY, mAccelerationY;

	public a(a_2 pEntity) {
		mEntity = pEntity;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mVelocityY += mAccelerationY * pSecondsElapsed;
		if (mVelocityX != 0 || mVelocityY != 0)
			mEntity.setPosition(mEntity.getX() + mVelocityX * pSecondsElapsed,
					mEntity.getY() + mVelocityY * pSecondsElapsed);
	}

	public float getVelocityX() {
		return mVelocityX;
	}

	public float getVelocityY() {
		return mVelocityY;
	}

	public void setVelocity(float pVelocityX, float pVelocityY) {
		mVelocityX = pVelocityX;
		mVelocityY = pVelocityY;
	}

	public void setAccelerationY(float pAccelerationY) {
		mAccelerationY = pAccelerationY;
	}
}

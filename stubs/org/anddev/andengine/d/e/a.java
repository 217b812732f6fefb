// Stand-in for the 2D engine's animated tiled sprite (org.anddev.andengine.d.e.a): shows one tile
// of its region, advanced on ticks.
package org.anddev.andengine.d.e;

/**
 * Starts at the size of one tile. The current tile is the region's (clone the region for a sprite
 * of its own). An animation plays a sequence of tiles, each for its duration, from the current
 * tile's place in the sequence on, at most one tile per tick. A looping one starts over at the
 * end; one with a loop count plays the sequence that many times and stops on its last tile.
 */
public class a extends d {
	private long[] mFrameDurations;
	private int[] mFrames;
	private int mFrame, mLoopsLeft;
	private long mFrameElapsed;
	private boolean mAnimationRunning;

	public a(float pX, float pY, org.anddev.andengine.opengl.c.c.d pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(),
				pTiledTextureRegion);
	}

	@Override
	public org.anddev.andengine.opengl.c.c.d getTextureRegion() {
		return (org.anddev.andengine.opengl.c.c.d) super.getTextureRegion();
	}

	public int getCurrentTileIndex() {
		return getTextureRegion().getCurrentTileIndex();
	}

	public void setCurrentTileIndex(int pTileIndex) {
		getTextureRegion().setCurrentTileIndex(pTileIndex);
	}

	public boolean isAnimationRunning() {
		return mAnimationRunning;
	}

	/**
	 * Loops over all tiles, each shown for the given milliseconds.
	 */
	public void animate(long pFrameDurationEach) {
		animate(pFrameDurationEach, true);
	}

	public void animate(long pFrameDurationEach, boolean pLoop) {
		int count = getTextureRegion().getTileCount();
		long[] durations = new long[count];
		int[] frames = new int[count];
		for (int i = 0; i < count; i++) {
			durations[i] = pFrameDurationEach;
			frames[i] = i;
		}
		start(durations, frames, pLoop ? -1 : 1);
	}

	public void animate(long[] pFrameDurations, int[] pFrames, int pLoopCount) {
		start(pFrameDurations, pFrames, pLoopCount);
	}

	/**
	 * The animation starts from the current tile's place in the sequence, unlike AndEngine's
	 * AnimatedSprite, which starts at the first frame.
	 */
	private void start(long[] pFrameDurations, int[] pFrames, int pLoopCount) {
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mLoopsLeft = pLoopCount;
		mFrame = 0;
		for (int i = 0; i < pFrames.length; i++)
			if (pFrames[i] == getCurrentTileIndex())
				mFrame = i;
		mFrameElapsed = 0;
		mAnimationRunning = pFrames.length > 0;
		if (mAnimationRunning)
			setCurrentTileIndex(pFrames[mFrame]);
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	public void stopAnimation(int pTileIndex) {
		mAnimationRunning = false;
		setCurrentTileIndex(pTileIndex);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning)
			return;
		// The animation moves on by at most one tile per tick, unlike AndEngine, which works out
		// the frame from the total time and so skips tiles on a long tick.
		mFrameElapsed += (long) (pSecondsElapsed * 1000);
		if (mFrameElapsed < mFrameDurations[mFrame])
			return;
		mFrameElapsed -= mFrameDurations[mFrame];
		if (mFrame + 1 < mFrames.length) {
			mFrame++;
		} else if (mLoopsLeft < 0 || --mLoopsLeft > 0) {
			mFrame = 0;
		} else {
			mAnimationRunning = false;
			return;
		}
		setCurrentTileIndex(mFrames[mFrame]);
	}
}

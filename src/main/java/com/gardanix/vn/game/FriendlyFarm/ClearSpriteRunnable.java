/*
 * A posted task that undoes an animal-house placement. It reads and then clears play.cote, which
 * must be set when it runs.
 */
package com.gardanix.vn.game.FriendlyFarm;

/**
 * Takes the cancelled animal house out of the scene and its touch areas, then clears play.cote.
 * The house may sit on its own layer or, while dragged, on topLevel, so it detaches from
 * whichever parent holds it.
 */
class ClearSpriteRunnable implements Runnable {
	final XFramPlay play;

	ClearSpriteRunnable(XFramPlay xFramPlay) {
		play = xFramPlay;
	}

	@Override
	public void run() {
		play.gameScene.unregisterTouchArea(play.cote);
		play.cote.detachSelf();
		// Cleared last, because both calls above read it.
		play.cote = null;
	}
}

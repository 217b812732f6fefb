/*
 * A posted task that undoes a soil plot placement, reading and then clearing the shared play.soil.
 * play.soil must be non-null when it runs.
 */
package com.gardanix.vn.game.FriendlyFarm;

/**
 * Takes the cancelled soil plot, its background and any crop on it out of the scene and its touch
 * areas, then clears play.soil. The plot may sit on its own layer or, while dragged, on topLevel,
 * so each entity detaches from whichever parent holds it.
 */
class ClearBackgroundRunnable implements Runnable {
	final XFramPlay play;

	ClearBackgroundRunnable(XFramPlay xFramPlay) {
		play = xFramPlay;
	}

	@Override
	public void run() {
		play.gameScene.unregisterTouchArea(play.soil);
		// The background is a separate entity from the plot, so it is detached on its own.
		play.soil.getBg().detachSelf();
		play.soil.detachSelf();
		if (play.soil.getCrop() != null) {
			play.gameScene.unregisterTouchArea(play.soil.getCrop());
			play.soil.getCrop().detachSelf();
			// Removing the crop keeps cropList matching what remains in the scene.
			play.cropList.remove(play.soil.getCrop());
		}
		// Must come last, since every step above reads play.soil.
		play.soil = null;
	}
}

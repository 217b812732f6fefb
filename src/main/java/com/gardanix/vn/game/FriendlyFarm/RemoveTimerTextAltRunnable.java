/*
 * Takes the second timer text out of game.gameScene. It stops the text's modifiers and update
 * handlers, detaches it and then drops the reference held in game.timerTextAlt.
 */
package com.gardanix.vn.game.FriendlyFarm;

/**
 * Removes the second spawn timer text and clears the field. If the field is already null, the
 * exception is caught and nothing changes.
 */
class RemoveTimerTextAltRunnable implements Runnable {
	final XFramPlay game;

	RemoveTimerTextAltRunnable(XFramPlay xFramPlay) {
		game = xFramPlay;
	}

	@Override
	public void run() {
		try {
			game.timerTextAlt.clearEntityModifiers();
			game.timerTextAlt.clearUpdateHandlers();
			game.timerTextAlt.detachSelf();
			game.gameScene.detachChild(game.timerTextAlt);
			// The field is cleared last, so a failure in any earlier step leaves it set.
			game.timerTextAlt = null;
		} catch (Exception e) {
		}
	}
}

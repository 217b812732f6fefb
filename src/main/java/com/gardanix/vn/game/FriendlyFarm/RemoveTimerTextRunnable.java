/*
 * Takes the timer text out of game.gameScene. It stops the text's modifiers and update handlers,
 * detaches it and then drops the reference held in game.timerText.
 */
package com.gardanix.vn.game.FriendlyFarm;

/**
 * Removes the spawn timer text and clears the field. If the field is already null, the exception
 * is caught and nothing changes.
 */
class RemoveTimerTextRunnable implements Runnable {
	final XFramPlay game;

	RemoveTimerTextRunnable(XFramPlay xFramPlay) {
		game = xFramPlay;
	}

	@Override
	public void run() {
		try {
			game.timerText.clearEntityModifiers();
			game.timerText.clearUpdateHandlers();
			game.timerText.detachSelf();
			game.gameScene.detachChild(game.timerText);
			// The field is cleared last, so a failure in any earlier step leaves it set.
			game.timerText = null;
		} catch (Exception e) {
		}
	}
}

package com.gardanix.vn.game.FriendlyFarm;

/**
 * Removes the spawn timer text and clears the field. If the field is already null, the exception
 * is caught and nothing changes.
 */
class RemoveSpriteRunnable2 implements Runnable {
	final XFramPlay game;

	RemoveSpriteRunnable2(XFramPlay xFramPlay) {
		game = xFramPlay;
	}

	@Override
	public void run() {
		try {
			game.timerText.clearEntityModifiers();
			game.timerText.clearUpdateHandlers();
			game.timerText.detachSelf();
			game.gameScene.detachChild(game.timerText);
			game.timerText = null;
		} catch (Exception e) {
		}
	}
}

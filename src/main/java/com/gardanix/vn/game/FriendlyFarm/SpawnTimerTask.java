package com.gardanix.vn.game.FriendlyFarm;

/**
 * Redraws the first spawn countdown each tick. Once timerRunning is false, it unregisters the
 * timer and removes both the text and the icon.
 */
class SpawnTimerTask implements Runnable {
	final SpawnTimerHandler owner;
	private final float x;
	private final float y;
	private final long time;
	private final org.anddev.andengine.c.b.c.b timer;

	SpawnTimerTask(SpawnTimerHandler spawnTimerHandler, float pX,
			float pY, long pTime, org.anddev.andengine.c.b.c.b pTimerHandler) {
		owner = spawnTimerHandler;
		x = pX;
		y = pY;
		time = pTime;
		timer = pTimerHandler;
	}

	@Override
	public void run() {
		// Once the timer is no longer active, remove it together with its text and icon;
		// otherwise redraw the remaining time
		if (!owner.game.timerRunning) {
			try {
				owner.game.gameScene.unregisterUpdateHandler(timer);

				owner.game.timerText.clearEntityModifiers();
				owner.game.timerText.clearUpdateHandlers();
				owner.game.timerText.detachSelf();
				owner.game.gameScene.detachChild(owner.game.timerText);
				owner.game.timerText = null;

				owner.game.timerSprite.clearEntityModifiers();
				owner.game.timerSprite.clearUpdateHandlers();
				owner.game.timerSprite.detachSelf();
				owner.game.gameScene.detachChild(owner.game.timerSprite);
				owner.game.timerSprite = null;

			} catch (Exception e) {
			}

		} else {
			try {
				owner.game.timerText.clearEntityModifiers();
				owner.game.timerText.clearUpdateHandlers();
				owner.game.timerText.detachSelf();
				owner.game.gameScene.detachChild(owner.game.timerText);
				owner.game.timerText = null;

			} catch (Exception e) {

			}
			// Shows time - now in milliseconds, so time must be an absolute end time from
			// System.currentTimeMillis.
			owner.game.timerText = new org.anddev.andengine.d.f.b(
					x, y,
					owner.game.mFontWhite, owner.game
							.formatDuration(time
									- System.currentTimeMillis()),
					org.anddev.andengine.g.g.LEFT);
			// This lies outside the try, so timerSprite must be non-null while the timer is
			// active. The text is shifted left by 2/5 of its width and centred vertically on the
			// icon.
			owner.game.timerText.setPosition(x
					- owner.game.timerText.getWidth() * 2 / 5,
					owner.game.timerSprite.getY()
							+ (owner.game.timerSprite
									.getHeight() - owner.game.timerText
									.getHeight()) / 2);
			owner.game.timerText.setSize(5, 5);
			owner.game.gameScene.attachChild(owner.game.timerText);
		}
	}
}

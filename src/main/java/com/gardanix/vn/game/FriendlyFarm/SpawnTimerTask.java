package com.gardanix.vn.game.FriendlyFarm;

/**
 * Redraws the first spawn countdown each tick. Once spawnTimerActive is false, it unregisters the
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
		if (!owner.game.spawnTimerActive) {
			try {
				owner.game.gameScene.unregisterUpdateHandler(timer);

				owner.game.spawnTimerText.clearEntityModifiers();
				owner.game.spawnTimerText.clearUpdateHandlers();
				owner.game.spawnTimerText.detachSelf();
				owner.game.gameScene.detachChild(owner.game.spawnTimerText);
				owner.game.spawnTimerText = null;

				owner.game.spawnTimerIcon.clearEntityModifiers();
				owner.game.spawnTimerIcon.clearUpdateHandlers();
				owner.game.spawnTimerIcon.detachSelf();
				owner.game.gameScene.detachChild(owner.game.spawnTimerIcon);
				owner.game.spawnTimerIcon = null;

			} catch (Exception e) {
			}

		} else {
			try {
				owner.game.spawnTimerText.clearEntityModifiers();
				owner.game.spawnTimerText.clearUpdateHandlers();
				owner.game.spawnTimerText.detachSelf();
				owner.game.gameScene.detachChild(owner.game.spawnTimerText);
				owner.game.spawnTimerText = null;

			} catch (Exception e) {

			}
			// Shows time - now in milliseconds, so time must be an absolute end time from
			// System.currentTimeMillis.
			owner.game.spawnTimerText = new org.anddev.andengine.d.f.b(
					x, y,
					owner.game.fontWhite, owner.game
							.formatDuration(time
									- System.currentTimeMillis()),
					org.anddev.andengine.g.g.LEFT);
			// This lies outside the try, so spawnTimerIcon must be non-null while the timer is
			// active. The text is shifted left by 2/5 of its width and centred vertically on the
			// icon.
			owner.game.spawnTimerText.setPosition(x
					- owner.game.spawnTimerText.getWidth() * 2 / 5,
					owner.game.spawnTimerIcon.getY()
							+ (owner.game.spawnTimerIcon
									.getHeight() - owner.game.spawnTimerText
									.getHeight()) / 2);
			owner.game.spawnTimerText.setSize(5, 5);
			owner.game.gameScene.attachChild(owner.game.spawnTimerText);
		}
	}
}

package com.gardanix.vn.game.FriendlyFarm;

/**
 * Same cycle as the first countdown, using the second set of fields. It redraws while
 * secondSpawnTimerActive is set, and otherwise unregisters the timer and removes the text and
 * icon.
 */
class SecondSpawnTimerTask implements Runnable {
	final SecondSpawnTimerHandler owner;
	private final float x;
	private final float y;
	private final long time;
	private final org.anddev.andengine.c.b.c.b timer;

	SecondSpawnTimerTask(SecondSpawnTimerHandler secondSpawnTimerHandler,
			float pX, float pY, long pTime, org.anddev.andengine.c.b.c.b pTimerHandler) {
		owner = secondSpawnTimerHandler;
		x = pX;
		y = pY;
		time = pTime;
		timer = pTimerHandler;
	}

	@Override
	public void run() {
		if (!owner.game.secondSpawnTimerActive) {
			try {
				owner.game.gameScene.unregisterUpdateHandler(timer);

				owner.game.secondSpawnTimerText.clearEntityModifiers();
				owner.game.secondSpawnTimerText.clearUpdateHandlers();
				owner.game.secondSpawnTimerText.detachSelf();
				owner.game.gameScene.detachChild(owner.game.secondSpawnTimerText);
				owner.game.secondSpawnTimerText = null;

				owner.game.secondSpawnTimerIcon.clearEntityModifiers();
				owner.game.secondSpawnTimerIcon.clearUpdateHandlers();
				owner.game.secondSpawnTimerIcon.detachSelf();
				owner.game.gameScene.detachChild(owner.game.secondSpawnTimerIcon);
				owner.game.secondSpawnTimerIcon = null;
			} catch (Exception e) {
			}
		} else {
			try {
				owner.game.secondSpawnTimerText.clearEntityModifiers();
				owner.game.secondSpawnTimerText.clearUpdateHandlers();
				owner.game.secondSpawnTimerText.detachSelf();
				owner.game.gameScene.detachChild(owner.game.secondSpawnTimerText);
				owner.game.secondSpawnTimerText = null;
			} catch (Exception e) {
			}
			// Shows time - now in milliseconds, so time must be an absolute end time from
			// System.currentTimeMillis.
			owner.game.secondSpawnTimerText = new org.anddev.andengine.d.f.b(
					x, y,
					owner.game.fontWhite, owner.game
							.formatDuration(time
									- System.currentTimeMillis()),
					org.anddev.andengine.g.g.LEFT);
			// This lies outside the try, so secondSpawnTimerIcon must be non-null while active.
			// The text is shifted left by 2/5 of its width and centred vertically on the icon.
			owner.game.secondSpawnTimerText.setPosition(x
					- owner.game.secondSpawnTimerText.getWidth() * 2 / 5,
					owner.game.secondSpawnTimerIcon.getY()
							+ (owner.game.secondSpawnTimerIcon
									.getHeight() - owner.game.secondSpawnTimerText
									.getHeight()) / 2);
			owner.game.secondSpawnTimerText.setSize(5, 5);
			owner.game.gameScene.attachChild(owner.game.secondSpawnTimerText);
		}
	}
}

package com.gardanix.vn.game.FriendlyFarm;

/**
 * Same cycle as the first countdown, using the second set of fields. It redraws while
 * canStartTimer is set, and otherwise unregisters the timer and removes the text and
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
		if (!owner.game.canStartTimer) {
			try {
				owner.game.gameScene.unregisterUpdateHandler(timer);

				owner.game.timerTextAlt.clearEntityModifiers();
				owner.game.timerTextAlt.clearUpdateHandlers();
				owner.game.timerTextAlt.detachSelf();
				owner.game.gameScene.detachChild(owner.game.timerTextAlt);
				owner.game.timerTextAlt = null;

				owner.game.timerSpriteAlt.clearEntityModifiers();
				owner.game.timerSpriteAlt.clearUpdateHandlers();
				owner.game.timerSpriteAlt.detachSelf();
				owner.game.gameScene.detachChild(owner.game.timerSpriteAlt);
				owner.game.timerSpriteAlt = null;
			} catch (Exception e) {
			}
		} else {
			try {
				owner.game.timerTextAlt.clearEntityModifiers();
				owner.game.timerTextAlt.clearUpdateHandlers();
				owner.game.timerTextAlt.detachSelf();
				owner.game.gameScene.detachChild(owner.game.timerTextAlt);
				owner.game.timerTextAlt = null;
			} catch (Exception e) {
			}
			// Shows time - now in milliseconds, so time must be an absolute end time from
			// System.currentTimeMillis.
			owner.game.timerTextAlt = new org.anddev.andengine.d.f.b(
					x, y,
					owner.game.mFontWhite, owner.game
							.formatDuration(time
									- System.currentTimeMillis()),
					org.anddev.andengine.g.g.LEFT);
			// This lies outside the try, so timerSpriteAlt must be non-null while active.
			// The text is shifted left by 2/5 of its width and centred vertically on the icon.
			owner.game.timerTextAlt.setPosition(x
					- owner.game.timerTextAlt.getWidth() * 2 / 5,
					owner.game.timerSpriteAlt.getY()
							+ (owner.game.timerSpriteAlt
									.getHeight() - owner.game.timerTextAlt
									.getHeight()) / 2);
			owner.game.timerTextAlt.setSize(5, 5);
			owner.game.gameScene.attachChild(owner.game.timerTextAlt);
		}
	}
}

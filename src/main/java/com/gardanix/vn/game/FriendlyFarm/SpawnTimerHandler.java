/*
 * Each time its timer fires, it passes the first countdown's position, end time and firing timer
 * to SpawnTimerTask on the update thread. That task redraws the countdown or removes it.
 */
package com.gardanix.vn.game.FriendlyFarm;

class SpawnTimerHandler implements org.anddev.andengine.c.b.c.a {
	final XFramPlay game;
	private final float x;
	private final float y;
	private final long time;

	SpawnTimerHandler(XFramPlay xFramPlay, float pX, float pY,
			long pTime) {
		game = xFramPlay;
		x = pX;
		y = pY;
		time = pTime;
	}

	@Override
	public void onTimePassed(org.anddev.andengine.c.b.c.b pTimerHandler) {
		try {
			game
					.runOnUpdateThread(new SpawnTimerTask(
							SpawnTimerHandler.this, x, y,
							time, pTimerHandler));
		} catch (Exception e) {
		}
	}
}

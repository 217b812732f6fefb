/*
 * Runs when a timer fires. It attaches the stored sprite to the game scene and gives it a modifier
 * built from 1.7, its current y and y - 40. It then schedules FloatOutHandler on a new 1.7 timer
 * to take the sprite away again.
 */
package com.gardanix.vn.game.FriendlyFarm;

class FloatInHandler implements org.anddev.andengine.c.b.c.a {

	final XFramPlay game;
	private final org.anddev.andengine.d.f.b sprite;

	FloatInHandler(XFramPlay xFramPlay,
			org.anddev.andengine.d.f.b pSprite) {
		game = xFramPlay;
		sprite = pSprite;
	}

	@Override
	public void onTimePassed(org.anddev.andengine.c.b.c.b pTimerHandler) {
		// Unregistering the handler that fired stops this step from running a second time.
		game.gameScene.unregisterUpdateHandler(pTimerHandler);
		game.gameScene.attachChild(sprite);
		float y = sprite.getY();
		sprite.registerEntityModifier(new org.anddev.andengine.d.a.d(1.7f, y,
				y - 40));
		game.gameScene.registerUpdateHandler(new org.anddev.andengine.c.b.c.b(
				1.7f, new FloatOutHandler(FloatInHandler.this,
						sprite)));
	}

}

/*
 * Final step of the effect started by FloatInHandler: when its timer fires, it unregisters that
 * timer, clears the sprite's modifiers and handlers, and detaches it from the scene.
 */
package com.gardanix.vn.game.FriendlyFarm;

class FloatOutHandler implements org.anddev.andengine.c.b.c.a {

	final FloatInHandler owner;
	private final org.anddev.andengine.d.f.b sprite;

	FloatOutHandler(FloatInHandler floatInHandler,
			org.anddev.andengine.d.f.b pSprite) {
		owner = floatInHandler;
		sprite = pSprite;
	}

	@Override
	public void onTimePassed(org.anddev.andengine.c.b.c.b pTimerHandler) {
		owner.game.gameScene.unregisterUpdateHandler(pTimerHandler);
		// Any exception in this cleanup is ignored, so the removal step never propagates an error.
		try {
			sprite.clearEntityModifiers();
			sprite.clearUpdateHandlers();
			sprite.detachSelf();
			owner.game.gameScene.detachChild(sprite);
		} catch (Exception e) {
		}
	}

}

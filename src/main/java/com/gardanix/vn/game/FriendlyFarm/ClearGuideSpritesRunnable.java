/*
 * A task posted by MenuTouchListener that ends the guide's on-screen hints, reaching the scene and
 * sprites through owner.game.
 */
package com.gardanix.vn.game.FriendlyFarm;

/**
 * Removes the guide arrow, chat text and chat bubble. Any exception from clearing the arrow's
 * modifiers or handlers is ignored.
 */
class ClearGuideSpritesRunnable implements Runnable {
	final MenuTouchListener owner;

	ClearGuideSpritesRunnable(MenuTouchListener menuTouchListener) {
		owner = menuTouchListener;
	}

	@Override
	public void run() {
		// The arrow is detached before its modifiers are cleared, so it is off the scene even if
		// clearing throws.
		owner.game.gameScene.detachChild(owner.game.arrowSprite);
		try {
			owner.game.arrowSprite.clearEntityModifiers();
			owner.game.arrowSprite.clearUpdateHandlers();
		} catch (Exception e) {
		}
		owner.game.gameScene.detachChild(owner.game.chatText);
		owner.game.gameScene.detachChild(owner.game.chatSprite);
	}
}

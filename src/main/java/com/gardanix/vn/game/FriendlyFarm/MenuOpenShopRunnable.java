/*
 * Opens the buy dialog on the game held by the touch listener that creates this runnable.
 */
package com.gardanix.vn.game.FriendlyFarm;

/**
 * Run on the UI thread so the buy dialog opens from a touch handler.
 */
class MenuOpenShopRunnable implements Runnable {
	final MenuTouchListener owner;

	MenuOpenShopRunnable(MenuTouchListener menuTouchListener) {
		owner = menuTouchListener;
	}

	@Override
	public void run() {
		owner.game.showBuyDialog();
	}
}

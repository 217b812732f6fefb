/*
 * Opens the warehouse dialog on the game held by the touch listener that creates this runnable.
 */
package com.gardanix.vn.game.FriendlyFarm;

/**
 * Run on the UI thread so the warehouse dialog opens from a touch handler.
 */
class MenuOpenWarehouseRunnable implements Runnable {
	final MenuTouchListener owner;

	MenuOpenWarehouseRunnable(MenuTouchListener menuTouchListener) {
		owner = menuTouchListener;
	}

	@Override
	public void run() {
		owner.game.showWarehouseDialog();
	}
}

package com.gardanix.vn.game.FriendlyFarm;

/**
 * Run on the UI thread so the warehouse dialog opens from a touch handler.
 */
class MenuOpenStoreRunnable implements Runnable {
	final MenuTouchListener owner;

	MenuOpenStoreRunnable(MenuTouchListener menuTouchListener) {
		owner = menuTouchListener;
	}

	@Override
	public void run() {
		owner.game.showWarehouseDialog();
	}
}

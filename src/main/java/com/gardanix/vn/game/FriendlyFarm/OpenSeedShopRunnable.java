/*
 * Opens the buy dialog on its seed tab, reaching XFramPlay through the farm tile that creates this
 * runnable.
 */
package com.gardanix.vn.game.FriendlyFarm;

class OpenSeedShopRunnable implements Runnable {
	final FarmTileSprite farm;

	OpenSeedShopRunnable(FarmTileSprite ftileSprite) {
		this.farm = ftileSprite;
	}

	@Override
	public void run() {
		// shopMode is set before the dialog is shown, as the feed path does with type 2.
		farm.play.shopMode = 0;
		this.farm.play.showBuyDialog();
	}
}

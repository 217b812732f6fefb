/*
 * Handles a tap on a shop tab by recording tab 2 in play.shopMode and refilling the shop list
 * through play with the inflater given at construction.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.view.LayoutInflater;
import android.view.View;

/**
 * The shop's third tab: switches to mode 2 and lists the feed (fillFeedShop).
 */
class ModeTwoClickListener implements View.OnClickListener {

	final XFramPlay play;
	private final LayoutInflater inflater;

	ModeTwoClickListener(XFramPlay xframplay, LayoutInflater layoutinflater) {
		play = xframplay;
		inflater = layoutinflater;
	}

	@Override
	public void onClick(View view) {
		// shopMode is written first, so it already names this tab while the list is refilled.
		play.shopMode = 2;
		play.fillFeedShop(inflater);
	}
}

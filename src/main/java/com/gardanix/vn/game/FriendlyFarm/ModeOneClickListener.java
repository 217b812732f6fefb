/*
 * Handles a tap on a shop tab by recording tab 1 in play.shopMode and refilling the shop list
 * through play with the inflater given at construction.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.view.LayoutInflater;
import android.view.View;

/**
 * The shop's second tab: switches to mode 1 and lists the animals (fillAnimalShop).
 */
class ModeOneClickListener implements View.OnClickListener {

	final XFramPlay play;
	private final LayoutInflater inflater;

	ModeOneClickListener(XFramPlay xframplay, LayoutInflater layoutinflater) {
		play = xframplay;
		inflater = layoutinflater;
	}

	@Override
	public void onClick(View view) {
		// shopMode is written first, so it already names this tab while the list is refilled.
		play.shopMode = 1;
		play.fillAnimalShop(inflater);
	}
}

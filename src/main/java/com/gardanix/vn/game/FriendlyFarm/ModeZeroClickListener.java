/*
 * Handles a tap on a shop tab by recording tab 0 in play.shopMode and refilling the list through
 * play with the stored inflater.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.view.LayoutInflater;
import android.view.View;

/**
 * The shop's first tab: switches to mode 0 and lists the seeds.
 */
class ModeZeroClickListener implements View.OnClickListener {

	final XFramPlay play;
	private final LayoutInflater inflater;

	ModeZeroClickListener(XFramPlay xframplay, LayoutInflater layoutinflater) {
		play = xframplay;
		inflater = layoutinflater;
	}

	@Override
	public void onClick(View view) {
		// shopMode is written first, so it already names this tab while the list is refilled.
		play.shopMode = 0;
		play.fillSeedShop(inflater);
	}
}

/*
 * Closes whatever dialog play.dialog currently holds, the same action as the shop's close
 * listener.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.view.View;

/**
 * The warehouse's close button: dismisses the warehouse dialog.
 */
class DismissPopupClickListener implements View.OnClickListener {

	final XFramPlay play;

	DismissPopupClickListener(XFramPlay xframplay) {
		play = xframplay;
	}

	@Override
	public void onClick(View view) {
		play.dialog.dismiss();
	}
}

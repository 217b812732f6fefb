/*
 * Closes whatever dialog play.dialog holds when the button is tapped.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.view.View;

/**
 * The shop's close button: dismisses the shop dialog.
 */
class DismissDialogClickListener implements View.OnClickListener {

	final XFramPlay play;

	DismissDialogClickListener(XFramPlay xframplay) {
		play = xframplay;
	}

	@Override
	public void onClick(View view) {
		play.dialog.dismiss();
	}
}

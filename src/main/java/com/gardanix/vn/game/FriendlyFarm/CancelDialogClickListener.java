/*
 * Serves as the quit dialog's "No" action and leaves every piece of game state as it was.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.content.DialogInterface;

/**
 * "No" in the quit dialog: closes the dialog and the game goes on.
 */
class CancelDialogClickListener implements DialogInterface.OnClickListener {

	final XFramPlay play;

	CancelDialogClickListener(XFramPlay xframplay) {
		play = xframplay;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		// cancel() also fires any cancel listener set on the dialog before it closes.
		dialoginterface.cancel();
	}
}

/*
 * Opens the ranking dialog on the game held by a touch listener, after filling the dialog's ad
 * area.
 */
package com.gardanix.vn.game.FriendlyFarm;

/**
 * Only builds a new dialog when none exists or the previous one is closed, so repeated taps don't
 * stack dialogs.
 */
class ShowRankingDialogRunnable implements Runnable {
	final MenuTouchListener owner;

	ShowRankingDialogRunnable(MenuTouchListener menuTouchListener) {
		owner = menuTouchListener;
	}

	@Override
	public void run() {
		if (owner.game.listDialog == null
				|| !owner.game.listDialog.isShowing()) {
			owner.game.listDialog = new ListViewDialog(
					owner.game, R.style.ThemeDialogCustom);
			owner.game
					.loadAdsIntoLayout(owner.game.listDialog.adsLayout);
			owner.game.listDialog.show();
		}
	}
}

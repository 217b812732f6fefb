/*
 * Implements the Clevernet SDK callback interface with empty bodies, so ad loads, errors, bad HTTP
 * status codes, ad clicks and application pause or resume have no effect on the game.
 */
package com.gardanix.vn.game.FriendlyFarm;

import vn.clevernet.android.sdk.ClevernetView;

class ClevernetAdListener implements vn.clevernet.android.sdk.y {
	final XFramPlay game;

	ClevernetAdListener(XFramPlay xFramPlay) {
		game = xFramPlay;
	}

	@Override
	public void onLoaded(boolean isLoaded, ClevernetView view) {
	}

	@Override
	public void onError(Exception e) {
	}

	@Override
	public void onIllegalHttpStatusCode(int code, String desc) {
	}

	@Override
	public void onAdClicked() {
	}

	@Override
	public void onApplicationResume() {
	}

	@Override
	public void onApplicationPause() {
	}
}

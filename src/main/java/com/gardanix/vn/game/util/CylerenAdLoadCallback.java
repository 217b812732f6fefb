/*
 * Receives the result of an ad request made by ExitAds. On success it stores the ad on that
 * activity and shows it inside the given container. Load failures and no-fill results are ignored.
 */
package com.gardanix.vn.game.util;

import android.widget.FrameLayout;

import mobi.cyleren.android.ads.AdLoadCallback;
import mobi.cyleren.android.ads.ViewNotEmptyException;
import mobi.cyleren.android.ads.CylerenAd;

class CylerenAdLoadCallback implements AdLoadCallback {

	private final FrameLayout container;
	final ExitAds exitAds;


	CylerenAdLoadCallback(ExitAds exitads,
			FrameLayout container) {
		exitAds = exitads;
		this.container = container;
	}

	@Override
	public void onLoadSuccess(CylerenAd cylerenAd) {

		// Stored on the activity before show is called, so ExitAds holds the ad it displays.
		exitAds.cylerenAd = cylerenAd;

		try {

			exitAds.cylerenAd.show(exitAds, container);

		} catch (ViewNotEmptyException e) {

			// A ViewNotEmptyException from show is only printed, and the ad stays unshown.
			e.printStackTrace();

		}

	}

	@Override
	public void onLoadFailure() {

	}

	@Override
	public void onNoFill() {

	}

}

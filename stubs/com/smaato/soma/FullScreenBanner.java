/*
 * Stand-in for the Smaato full-screen (interstitial) banner: no ad network is reached, so nothing
 * is shown.
 */
package com.smaato.soma;

import android.content.Context;

public class FullScreenBanner {
	private final AdSettings adSettings = new AdSettings();

	public FullScreenBanner(Context context) {
	}

	public void setPublisherId(long publisherId) {
		adSettings.setPublisherId(publisherId);
	}

	public void setAdSpaceId(long adSpaceId) {
		adSettings.setAdspaceId(adSpaceId);
	}

	/**
	 * Loads nothing: no ad network is reached.
	 */
	public void asyncLoadNewBanner() {
	}
}

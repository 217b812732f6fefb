/*
 * Stand-in for the AdMob banner view of Google Mobile Ads: no ad network is reached, so it stays
 * an empty view.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private String adUnitId;
	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	/**
	 * Loads nothing: no ad network is reached.
	 */
	public void loadAd(AdRequest request) {
	}
}

/*
 * Stand-in for the AdMob interstitial of Google Mobile Ads: no ad network is reached, so it never
 * loads and show() has nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private final Context context;
	private String adUnitId;
	private AdListener listener;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Loads nothing: no ad network is reached, so onAdLoaded never comes.
	 */
	public void loadAd(AdRequest request) {
	}

	/**
	 * Always false here; the library's turns true once an ad has loaded.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}

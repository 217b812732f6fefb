/*
 * Stand-in for the ad listener of Google Mobile Ads.
 */
package com.google.android.gms.ads;

/**
 * Only onAdLoaded exists here; the library's listener also has failure, open and close callbacks.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}
}

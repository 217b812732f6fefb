/*
 * Stand-in for the ad request of Google Mobile Ads: it carries nothing, since no ad network is
 * reached.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	/**
	 * This builder takes no settings, unlike the library's.
	 */
	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}

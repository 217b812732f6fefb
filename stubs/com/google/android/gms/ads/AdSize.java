/*
 * Stand-in for the banner size of Google Mobile Ads.
 */
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * BANNER has no size here; the library's is 320 by 50 dp.
	 */
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}

/*
 * Stand-in for the AdBuddiz SDK's link tokens: "[PKG]" in an ad link becomes the package of the app
 * that shows the ad.
 */
package com.purplebrain.adbuddiz.sdk.core;

import android.app.Activity;

public class LinkUtils {

	public static String replaceLinkUrlTokens(Activity activity, String url) {
		return url.replace("[PKG]", activity.getPackageName());
	}
}

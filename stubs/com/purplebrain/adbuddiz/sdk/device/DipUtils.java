/*
 * Stand-in for the AdBuddiz SDK's dp to pixel conversion.
 */
package com.purplebrain.adbuddiz.sdk.device;

import android.content.Context;

public class DipUtils {

	public static int getPixelsFromDip(Context context, int dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}

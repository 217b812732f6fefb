/*
 * Stand-in for the AdBuddiz SDK's probe of the platform version, kept apart so that SdkVersion can
 * catch a VerifyError of old platforms.
 */
package com.purplebrain.adbuddiz.sdk.device;

import android.os.Build;

public class SdkVersionProbe {

	public static int probe() {
		return Build.VERSION.SDK_INT;
	}
}

/*
 * Stand-in for the AdBuddiz SDK's error log: writes the error to the device log.
 */
package com.purplebrain.adbuddiz.sdk.core;

import android.util.Log;

public class ConfigErrorLogger {

	public static void log_conf_error(String message, Throwable error) {
		Log.e("AdBuddiz", message, error);
	}
}

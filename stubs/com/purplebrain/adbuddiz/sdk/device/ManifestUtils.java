/*
 * Stand-in for the AdBuddiz SDK's manifest reader: the app's permissions and its meta-data
 * ADBUDDIZ_BACKGROUND_ALPHA (0 to 1, the darkening behind an ad; 0.7 when absent) and
 * ADBUDDIZ_TEST_MODE.
 */
package com.purplebrain.adbuddiz.sdk.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ManifestUtils {

	private static Bundle metaData(Context context) {
		try {
			Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			return data != null ? data : new Bundle();
		} catch (PackageManager.NameNotFoundException e) {
			return new Bundle();
		}
	}

	public static int getBackgroundAlpha(Context context) {
		return Math.round(255 * Math.max(0f, Math.min(1f, metaData(context).getFloat("ADBUDDIZ_BACKGROUND_ALPHA", 0.7f))));
	}

	public static boolean isTestModeActive(Context context) {
		return metaData(context).getBoolean("ADBUDDIZ_TEST_MODE", false);
	}

	/**
	 * Whether the manifest asks for android.permission.NAME.
	 */
	public static boolean hasPermissionInManifest(Context context, String name) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_PERMISSIONS);
			if (info.requestedPermissions != null) {
				for (String permission : info.requestedPermissions) {
					if (permission.equals("android.permission." + name)) {
						return true;
					}
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return false;
	}
}

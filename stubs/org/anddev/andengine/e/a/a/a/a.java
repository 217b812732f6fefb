// Stand-in for the 2D engine's multi-touch check (org.anddev.andengine.e.a.a.a.a).
package org.anddev.andengine.e.a.a.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class a {
	/**
	 * Whether the device reports a multi-touch screen; throws on a version without multi-touch.
	 */
	public static boolean isSupported(Context pContext) throws org.anddev.andengine.e.a.a.c.a {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR)
			throw new org.anddev.andengine.e.a.a.c.a();
		return pContext.getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}
}

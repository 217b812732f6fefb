/*
 * Tests whether a package is installed by asking the PackageManager for its ApplicationInfo.
 */
package com.purplebrain.adbuddiz.sdk.device;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {

    public static boolean isPackageInstalled(final Context ctxt, final String packageName) {
        boolean isInstalled = false;
        // A null name returns false without querying.
        if (packageName != null) {
            try {
                PackageManager packageManager = ctxt.getPackageManager();
                // The returned info is discarded. Only whether NameNotFoundException is thrown
                // decides the result.
                packageManager.getApplicationInfo(packageName, 0);
                isInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                isInstalled = false;
            }
        }
        return isInstalled;
    }
}

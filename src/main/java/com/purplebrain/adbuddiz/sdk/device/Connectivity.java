/*
 * Reports whether the device has a connected active network.
 */
package com.purplebrain.adbuddiz.sdk.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.purplebrain.adbuddiz.sdk.AdBuddizSdk;

public class Connectivity {

	public static boolean connectivityAvailable(Context ctx) {
		boolean connectivityAvailable = true;

		if(ManifestUtils.hasPermissionInManifest(AdBuddizSdk.getInstance().getContext(), "ACCESS_NETWORK_STATE")) {
			// Without the permission, connectivity is assumed to be available
			connectivityAvailable = false;
			// A null manager or a missing or disconnected active network leaves the result false.
			ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm != null) {
				NetworkInfo ni = cm.getActiveNetworkInfo();
				if(ni != null && ni.isConnected()) {
					connectivityAvailable = true;
				}
			}
		}
		return connectivityAvailable;
	}

}

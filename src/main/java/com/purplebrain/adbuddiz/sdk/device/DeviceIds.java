/*
 * Reads device identifiers and decides whether the device can be tracked. The IMEI and Wi-Fi MAC
 * readers first check the manifest for the required permission and return null without it.
 * isTrackingAvailableOnDevice combines these readers: test mode skips every check, otherwise a
 * usable Android ID is needed, plus a usable Wi-Fi MAC for one specific Android ID.
 */
package com.purplebrain.adbuddiz.sdk.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class DeviceIds {

	private static boolean hasWifiPermission(final Context ctxt) {
		return ManifestUtils.hasPermissionInManifest(ctxt,"ACCESS_WIFI_STATE");
	}
	private static boolean hasPhoneStatePermission(final Context ctxt) {
		return ManifestUtils.hasPermissionInManifest(ctxt,"READ_PHONE_STATE");
	}

	@SuppressLint("NewApi")
	public static String getAndroidId(Context ctxt) {
		return Settings.Secure.getString(ctxt.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getIMEI(Context ctxt)
	{
		String imei = null;
		// Without READ_PHONE_STATE declared, null is returned and getDeviceId is never called.
		if (hasPhoneStatePermission(ctxt))
		{
			TelephonyManager tm = (TelephonyManager) ctxt.getSystemService(Context.TELEPHONY_SERVICE);
			imei = tm.getDeviceId();
		}
		return imei;
	}

	public static String getWifiMacAdress(Context ctxt)
	{
		String macAdress = null;
		if (hasWifiPermission(ctxt))
		{
			WifiManager manager = (WifiManager) ctxt.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = manager.getConnectionInfo();
			macAdress = wifiInfo.getMacAddress();
			if ( null != macAdress )
			{
				// The MAC is uppercased with Locale.US, so hex letters do not depend on the device
				// locale.
				macAdress = macAdress.toUpperCase(Locale.US);
			}
		}
		return macAdress;
	}
	
	public static boolean isTrackingAvailableOnDevice(final Context ctxt)
	{
		// In test mode none of the checks run and the result is true.
		if (!ManifestUtils.isTestModeActive(ctxt))
		{
			String androidId = DeviceIds.getAndroidId(ctxt);
			// An Android ID of six characters or fewer, such as "abc123", makes tracking
			// unavailable.
			if (androidId == null || androidId.length() <= 6)
			{
				return false;
			}
			// For this particular Android ID, a usable Wi-Fi MAC address is also required
			if ("9774d56d682e549c".equals(androidId))
			{
				// getWifiMacAdress already returns null without the permission. The MAC is read
				// twice, and a value of six characters or fewer is also rejected.
				if (!hasWifiPermission(ctxt)
						||getWifiMacAdress(ctxt) == null
						|| getWifiMacAdress(ctxt).length() <= 6)
				{
					return false;
				}
	
			}
		}
		return true;
	}
}

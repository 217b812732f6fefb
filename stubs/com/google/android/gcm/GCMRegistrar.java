/*
 * Stand-in for the GCM client library's registrar, with the device's push service played locally:
 * register() makes a new registration id on the device and hands it to the app's GCMIntentService
 * as the push service would (onRegistered), unregister() hands it the release (onUnregistered).
 * The id that the service received is kept in the app's preferences.
 */
package com.google.android.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class GCMRegistrar {
	/** A registration answer of the push service: registration_id, unregistered or error. */
	public static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	/** A push message; its extras are the message's data. */
	public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	private static final SecureRandom RANDOM = new SecureRandom();

	private GCMRegistrar() {
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE);
	}

	private static String serviceName(Context context) {
		return context.getPackageName() + ".GCMIntentService";
	}

	/**
	 * Throws when the platform is older than the push service (API 8).
	 */
	public static void checkDevice(Context context) {
		// Only the API level is checked here; the GCM library's checkDevice also throws when the
		// Google services framework is not installed.
		if (Build.VERSION.SDK_INT < 8) {
			throw new UnsupportedOperationException("Device must be at least API Level 8");
		}
	}

	/**
	 * Throws when the manifest does not declare the service that receives the pushes.
	 */
	public static void checkManifest(Context context) {
		try {
			context.getPackageManager().getServiceInfo(new ComponentName(context, serviceName(context)), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException("No service " + serviceName(context) + " in the manifest");
		}
	}

	public static String getRegistrationId(Context context) {
		return prefs(context).getString("regId", "");
	}

	static void setRegistrationId(Context context, String registrationId) {
		prefs(context).edit().putString("regId", registrationId).commit();
	}

	public static void register(Context context, String... senderIds) {
		if (senderIds.length == 0) {
			throw new IllegalArgumentException("No sender id");
		}
		// The id is random and made on the device here; the GCM library asks the Google push
		// service for it.
		deliver(context, new Intent(ACTION_REGISTRATION).putExtra("registration_id", new BigInteger(256, RANDOM).toString(36)));
	}

	public static void unregister(Context context) {
		deliver(context, new Intent(ACTION_REGISTRATION).putExtra("unregistered", context.getPackageName()));
	}

	/**
	 * The local push service holds nothing for the app, so there is nothing to release.
	 */
	public static void onDestroy(Context context) {
	}

	private static void deliver(Context context, Intent intent) {
		context.startService(intent.setClassName(context, serviceName(context)));
	}
}

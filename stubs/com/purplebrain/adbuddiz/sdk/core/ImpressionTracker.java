/*
 * Stand-in for the AdBuddiz SDK's impression counts: per ad, the shows of today and of all time,
 * kept in the app's preferences.
 */
package com.purplebrain.adbuddiz.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.purplebrain.adbuddiz.sdk.AdBuddizSdk;
import com.purplebrain.adbuddiz.sdk.model.Ad;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImpressionTracker {

	private static SharedPreferences prefs() {
		return AdBuddizSdk.getInstance().getContext().getSharedPreferences("ABZ-Impressions", Context.MODE_PRIVATE);
	}

	private static String today() {
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
	}

	public static int getTotalImpressions(Ad ad) {
		return prefs().getInt("total_" + ad.id, 0);
	}

	public static int getTodayImpressions(Ad ad) {
		SharedPreferences prefs = prefs();
		return today().equals(prefs.getString("day_" + ad.id, "")) ? prefs.getInt("today_" + ad.id, 0) : 0;
	}

	public static synchronized void addImpression(Ad ad) {
		prefs().edit().putInt("total_" + ad.id, getTotalImpressions(ad) + 1)
				.putString("day_" + ad.id, today()).putInt("today_" + ad.id, getTodayImpressions(ad) + 1).commit();
	}
}

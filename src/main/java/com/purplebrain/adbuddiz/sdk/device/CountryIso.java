/*
 * Picks a country code for the device from the SIM first, then the network operator (not consulted
 * on CDMA phones), then the configured locale, and returns it as uppercase with at most two
 * letters.
 */
package com.purplebrain.adbuddiz.sdk.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class CountryIso {

	public static String getCountryISO(Context ctx) {
		TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		String simCountryISO = telephonyManager.getSimCountryIso();
		// No SIM country: try NetworkCountryIso, except on CDMA phones
		if ( null == simCountryISO || simCountryISO.length() == 0 ) 
			if ( telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA ) {
                simCountryISO = telephonyManager.getNetworkCountryIso();
            }
		
		// Try Locale country
		if ( null == simCountryISO || simCountryISO.length() == 0 ) 
		{
			Locale locale = ctx.getResources().getConfiguration().locale;
			// An empty locale country passes through as an empty string, so the result can be
			// empty but not null on this path.
			simCountryISO = locale.getCountry();
		}
		
		// Locale.US keeps the result independent of the device locale's case rules.
		if ( null != simCountryISO ) simCountryISO = simCountryISO.toUpperCase(Locale.US);
		
		// Keep only the first two letters
		if ( null != simCountryISO && simCountryISO.length() > 2 ) {
			// For example, "usa" becomes "USA" and then "US".
			simCountryISO = simCountryISO.substring(0, 2);
		}
		return simCountryISO;
	}

}

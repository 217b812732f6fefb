/*
 * Static accessors that return the device model, manufacturer and primary CPU ABI straight from
 * android.os.Build fields.
 */
package com.purplebrain.adbuddiz.sdk.device;

import android.annotation.SuppressLint;
import android.os.Build;

public class DeviceInfo {
	
	public static String getModel() {
		return Build.MODEL;
	}

	@SuppressLint("NewApi")
    public static String getManufacturer(){
		return Build.MANUFACTURER;
	}

	@SuppressLint("NewApi")
	public static String getCPU() {
	    return Build.CPU_ABI;
	}
}

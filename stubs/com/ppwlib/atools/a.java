/*
 * Stand-in for the tools library's ad status: the ad network code that the loaded tools config
 * chose, AppConfig.configFlag (the code that also picks the Exit screen's interstitial).
 */
package com.ppwlib.atools;

import com.example.atools.AppConfig;

public class a {

	public static int getAdStatus() {
		return AppConfig.configFlag;
	}
}

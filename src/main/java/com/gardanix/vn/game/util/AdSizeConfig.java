/*
 * Shared ad width and height, read by IdtvAds when it builds ad requests.
 */
package com.gardanix.vn.game.util;

public class AdSizeConfig {
	public static int width=320;
	public static int height=480;
}

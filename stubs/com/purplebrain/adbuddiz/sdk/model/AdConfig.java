/*
 * Stand-in for the AdBuddiz SDK's ad config, read from the ad server's answer, one setting a line
 * with its fields split by '|':
 *   cache|<ads to store ahead>   day|<shows per ad a day>   total|<shows per ad>
 *   tablet|<smallest tablet diagonal, inches>   ad|<id>|<PORT, LAND or BOTH>|<picture URL>|<link>
 */
package com.purplebrain.adbuddiz.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class AdConfig {
	public int nbAdsToCache;
	public int nbMaxDisplayPerAdPerDay;
	public int nbMaxDisplayTotal;
	public float minTabletDiagonal = 7f;
	public final List<Ad> availableAds = new ArrayList<Ad>();

	public AdConfig(String text) {
		for (String line : text.split("\n")) {
			String[] f = line.trim().split("\\|");
			switch (f[0]) {
			case "cache":
				nbAdsToCache = Integer.parseInt(f[1]);
				break;
			case "day":
				nbMaxDisplayPerAdPerDay = Integer.parseInt(f[1]);
				break;
			case "total":
				nbMaxDisplayTotal = Integer.parseInt(f[1]);
				break;
			case "tablet":
				minTabletDiagonal = Float.parseFloat(f[1]);
				break;
			case "ad":
				availableAds.add(new Ad(Long.parseLong(f[1]), Orientation.valueOf(f[2]), f[3], f[4]));
				break;
			default:
				break;
			}
		}
	}

	public boolean hasAdWithId(long id) {
		for (Ad ad : availableAds) {
			if (ad.id == id) {
				return true;
			}
		}
		return false;
	}
}

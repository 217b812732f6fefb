/*
 * Stand-in for the AdBuddiz SDK's error of a failed showAd.
 */
package com.purplebrain.adbuddiz.sdk;

public enum c_2 {
	/** The ad config could not be fetched from the ad server. */
	CONFIG_NOT_READY,
	/** No ad of the config is eligible now and stored on the device. */
	NO_MORE_AVAILABLE_ADS
}

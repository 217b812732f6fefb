/*
 * Stand-in for the AdBuddiz SDK's delegate: told when showAd has no ad to show.
 */
package com.purplebrain.adbuddiz.sdk;

public interface b_2 {
	void failToLoadAd(String message, c_2 error);
}

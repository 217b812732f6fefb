/*
 * Stand-in for the AdBuddiz SDK's impression report: counts the show and tells the ad server of it.
 */
package com.purplebrain.adbuddiz.sdk.task;

import com.purplebrain.adbuddiz.sdk.core.ImpressionTracker;

public class AdImpressionTask extends AdTask {

	@Override
	public void run() {
		ImpressionTracker.addImpression(ad);
		report("show");
	}
}

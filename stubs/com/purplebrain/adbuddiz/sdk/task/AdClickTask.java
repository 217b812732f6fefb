/*
 * Stand-in for the AdBuddiz SDK's click report: tells the ad server of the click.
 */
package com.purplebrain.adbuddiz.sdk.task;

public class AdClickTask extends AdTask {

	@Override
	public void run() {
		report("click");
	}
}

/*
 * Stand-in base of the AdBuddiz SDK's background tasks: set up with its ad and placement, a task
 * runs on the SDK's worker thread after those scheduled before it.
 */
package com.purplebrain.adbuddiz.sdk.task;

import com.purplebrain.adbuddiz.sdk.AdBuddizSdk;
import com.purplebrain.adbuddiz.sdk.core.ConfigErrorLogger;
import com.purplebrain.adbuddiz.sdk.model.Ad;

import java.io.IOException;
import java.net.URLEncoder;

public abstract class AdTask implements Runnable {
	protected Ad ad;
	protected String placement;

	public void setAd(Ad ad) {
		this.ad = ad;
	}

	public void setPlacement(String placement) {
		this.placement = placement;
	}

	public void schedule() {
		AdBuddizSdk.getInstance().execute(this);
	}

	/**
	 * Tells the ad server of an event of the ad; a failed report is only logged.
	 */
	protected void report(String event) {
		try {
			AdBuddizSdk.fetch(AdBuddizSdk.serverUrl + event + "?ad=" + ad.id + "&placement="
					+ URLEncoder.encode(String.valueOf(placement), "UTF-8"));
		} catch (IOException e) {
			ConfigErrorLogger.log_conf_error("report " + event + " : ", e);
		}
	}
}

/*
 * Stand-in for the AdBuddiz SDK's ad download: fetches the ad's picture, sized for the orientation,
 * and stores it where AdCache and AdStorage find it.
 */
package com.purplebrain.adbuddiz.sdk.task;

import com.purplebrain.adbuddiz.sdk.AdBuddizSdk;
import com.purplebrain.adbuddiz.sdk.core.AdStorage;
import com.purplebrain.adbuddiz.sdk.core.ConfigErrorLogger;
import com.purplebrain.adbuddiz.sdk.model.Orientation;

import java.io.IOException;

public class AdDownloadTask extends AdTask {
	private Orientation orientation;

	public void setOrientation(Orientation orientation) {
		this.orientation = orientation;
	}

	@Override
	public void run() {
		String size = orientation == Orientation.LAND ? "w=480&h=320" : "w=320&h=480";
		try {
			byte[] picture = AdBuddizSdk.fetch(ad.pictureUrl + (ad.pictureUrl.contains("?") ? "&" : "?") + size);
			AdStorage.writeAd(AdBuddizSdk.getInstance().getContext(), ad, orientation, picture);
		} catch (IOException e) {
			ConfigErrorLogger.log_conf_error("AdDownloadTask : ", e);
		}
	}
}

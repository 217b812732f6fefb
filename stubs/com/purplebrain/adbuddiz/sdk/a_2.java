/*
 * Stand-in for the AdBuddiz SDK's facade. cacheAds fetches the ad config from the ad server and
 * stores the pictures of the ads to show next; showAd shows the best stored ad of the config
 * full-screen in AdBuddizActivity, or tells the delegate's failToLoadAd that there is none.
 */
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.purplebrain.adbuddiz.sdk.core.AdCache;
import com.purplebrain.adbuddiz.sdk.core.AdSelector;
import com.purplebrain.adbuddiz.sdk.core.ConfigManager;
import com.purplebrain.adbuddiz.sdk.device.Connectivity;
import com.purplebrain.adbuddiz.sdk.device.DisplayOrientation;
import com.purplebrain.adbuddiz.sdk.model.Ad;

public class a_2 {
	static final String PLACEMENT = "Default";

	private static final a_2 INSTANCE = new a_2();

	private b_2 delegate;
	private Activity activity;

	public static a_2 getInstance() {
		return INSTANCE;
	}

	public void cacheAds(Activity activity) {
		final AdBuddizSdk sdk = AdBuddizSdk.getInstance();
		sdk.setContext(activity);
		sdk.execute(() -> {
			if (Connectivity.connectivityAvailable(sdk.getContext()) && ConfigManager.getInstance().load()) {
				AdCache.cleanCachedAds();
				AdCache.cacheAdsIfNecessary();
			}
		});
	}

	public void setDelegate(b_2 delegate) {
		this.delegate = delegate;
	}

	/**
	 * The activity from which the next ad is shown.
	 */
	public void onStart(Activity activity) {
		this.activity = activity;
		AdBuddizSdk.getInstance().setContext(activity);
	}

	/**
	 * Runs after the config and the downloads that cacheAds queued.
	 */
	public void showAd() {
		final Activity from = activity;
		final b_2 to = delegate;
		final AdBuddizSdk sdk = AdBuddizSdk.getInstance();
		sdk.execute(() -> {
			final Ad ad = ConfigManager.getInstance().isLoaded() ? AdSelector.getNextAdToShow() : null;
			final boolean stored = ad != null
					&& AdCache.isAdCached(sdk.getContext(), ad, DisplayOrientation.getCurrentDeviceOrientation());
			new Handler(Looper.getMainLooper()).post(() -> {
				if (stored) {
					from.startActivity(new Intent(from, AdBuddizActivity.class)
							.putExtra(AdBuddizActivity.EXTRA_AD, ad.id).putExtra(AdBuddizActivity.EXTRA_PLACEMENT, PLACEMENT));
				} else if (to != null) {
					to.failToLoadAd("No ad to show", ConfigManager.getInstance().isLoaded()
							? c_2.NO_MORE_AVAILABLE_ADS : c_2.CONFIG_NOT_READY);
				}
			});
		});
	}
}

/*
 * Shows one exit ad chosen by AppConfig.configFlag and closes itself at once. Flag 8 loads a
 * full-screen banner, 7 asks the CylerenManager singleton for an ad shown at "end", 4 runs the a_2
 * singleton with this activity as its delegate, and 2 loads an interstitial. Any other flag value
 * shows no ad. finish() is called right after the ad request is made, within onCreate.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.example.atools.AppConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.purplebrain.adbuddiz.sdk.a_2;
import com.purplebrain.adbuddiz.sdk.b_2;
import com.purplebrain.adbuddiz.sdk.c_2;
import com.smaato.soma.FullScreenBanner;

import mobi.cyleren.android.ads.CylerenManager;

public class Exit extends Activity implements b_2 {

	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_layout);
		Button btnExitAds = (Button) findViewById(R.id.btnExitAds);
		btnExitAds.setOnClickListener(new ExitButtonListener(Exit.this));

		// Built for every flag, though only flag 2 loads it.
		interstitialAd = new InterstitialAd(this);
		interstitialAd
				.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		showAdByProvider();
		finish();
	}

	private void showAdByProvider() {
		if (AppConfig.configFlag == 8) {
			FullScreenBanner banner = new FullScreenBanner(Exit.this);
			banner.setPublisherId(0);
			banner.setAdSpaceId(0);
			banner.asyncLoadNewBanner();
		} else if (AppConfig.configFlag == 7) {
			CylerenManager vManager = CylerenManager.getInstance(Exit.this);
			vManager.setShowAt("end");
			vManager.displayAd("YOUR_ZONE_ID");

		} else if (AppConfig.configFlag == 4) {
			// Show Popup AdBuddiz
			a_2 adBuddizSdk = a_2.getInstance();
			adBuddizSdk.cacheAds(Exit.this);
			adBuddizSdk.setDelegate(this);
			adBuddizSdk.onStart(Exit.this);
			adBuddizSdk.showAd();
		} else if (AppConfig.configFlag == 2) {
			loadInterstitialAd();
		}
	}

	/**
	 * The request is sent before the listener is attached; ExitInterstitialListener receives later
	 * ad events.
	 */
	private void loadInterstitialAd() {
		AdRequest interstitialRequest = new AdRequest.Builder().build();

		interstitialAd.loadAd(interstitialRequest);
		interstitialAd.setAdListener(new ExitInterstitialListener(Exit.this));
	}

	/**
	 * Shows the ad only once it is loaded; an earlier call does nothing.
	 */
	public void displayInterstitial() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	@Override
	public void failToLoadAd(String message, c_2 error) {

	}
}

/*
 * Exit screen that shows a list of games from a server next to a Cyleren ad. onCreate chooses the
 * list address from the acc extra, starts GameListLoader to fetch and bind the list, wires the
 * exit button and requests the ad. onStart and onStop resume and stop the ad controller's refresh.
 * Leaving by back press or by the exit button finishes this activity and opens Exit, unless the
 * MORE extra put the screen in more mode.
 */
package com.gardanix.vn.game.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;

import com.gardanix.vn.game.FriendlyFarm.Exit;
import com.gardanix.vn.game.FriendlyFarm.R;
import com.google.android.gms.ads.InterstitialAd;
import com.purplebrain.adbuddiz.sdk.b_2;
import com.purplebrain.adbuddiz.sdk.c_2;

import ixmelor.common.PushConfig;
import mobi.cyleren.android.ads.AdLoadCallback;
import mobi.cyleren.android.ads.ViewNotEmptyException;
import mobi.cyleren.android.ads.CylerenAd;
import mobi.cyleren.android.ads.CylerenController;
import mobi.cyleren.android.ads.CylerenManager;

public class ExitAds extends Activity implements b_2 {

	/**
	 * Assigned by GameListLoader.onPostExecute once the fetch finishes.
	 */
	ListView gameList;
	GameListAdapter gameAdapter;
	/**
	 * Assigned by CylerenAdLoadCallback when an ad loads.
	 */
	CylerenAd cylerenAd;
	/**
	 * Static and read by GameListLoader at run time, so a change made in onCreate stays for later
	 * loads and instances.
	 */
	public static String adsUrl = "http://203.0.113.10:8088/tvs/ads?w=480&h=800&prf=android&pid="+PushConfig.senderId+"&l=1";

	/**
	 * Taken from the MORE extra; when true, leaving does not open Exit.
	 */
	boolean moreMode = false;
	private InterstitialAd interstitialAd;
	/**
	 * Kept so onStart and onStop can resume and stop the refresh; null when rendering failed.
	 */
	private CylerenController cylerenController;
	
	
//Cyleren
	private void showCylerenAd() {

		Log.i("developer", "onCreate Called");
		// The layout may be null if the content view lacks this id, so every direct use below is
		// guarded.
		FrameLayout layout = (FrameLayout) findViewById(R.id.cyleRen);
		if (layout != null) {
			layout.removeAllViews();
		}
		// Stops and drops any earlier controller so its refreshes don't keep running beside the
		// new one.
		if (cylerenController != null) {
			cylerenController.stopRefresh();
			cylerenController = null;
		}

		CylerenManager cylerenManager = CylerenManager.getInstance(ExitAds.this);
		AdLoadCallback cylerenAdCallback = new CylerenAdLoadCallback(this, layout);
		// Asynchronous request; the callback shows the ad in layout when it arrives.
		cylerenManager.getAd("YOUR_CYLEREN_ZONE_ID", cylerenAdCallback);
		// Cleared again right before renderAd, which can raise ViewNotEmptyException.
		if (layout != null) {
			layout.removeAllViews();
		}
		CylerenManager cylerenManagerViewNotEmpty = CylerenManager
				.getInstance(ExitAds.this);
		try {
			// If renderAd throws, cylerenController stays null and no refresh is set.
			cylerenController = cylerenManagerViewNotEmpty.renderAd("YOUR_CYLEREN_ZONE_ID",
					layout);
		} catch (ViewNotEmptyException e) {

		}
		if (cylerenController != null) {
			// Only a successfully rendered controller gets a refresh, which the lifecycle methods
			// later resume and stop.
			cylerenController.setRefresh(5);
		}
		
		// Call Cache Only Once For Multiple Ads
		cylerenManager.setCacheNextAd(false);

	}	
	
	@Override
	public void failToLoadAd(String message, c_2 error) {
		
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// In more mode the screen just closes; otherwise the Exit activity is started as well.
		if (!moreMode) {
			ExitAds.this.startActivity(new Intent(ExitAds.this,Exit.class));
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_exit);
		
		String acc = "";
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
		// Callers must start this activity with extras, since getExtras() is dereferenced with no
		// null check.
		if (getIntent().getExtras().getString("acc") != null) {
			acc = getIntent().getExtras().getString("acc");
		}
		// Only an acc extra equal to acc, ignoring case, switches adsUrl to the variant with the
		// extra acc parameter.
		if (acc != "" && acc.equalsIgnoreCase("acc")){

			adsUrl = "http://203.0.113.10:8088/tvs/ads?w=480&h=800&prf=android&pid="+PushConfig.senderId+"&l=1&acc=studio.example";
		}
		// Allows all operations on the main thread for API levels above 9.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
			.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// Read before the loader starts and before any exit path can check it.
		moreMode = getIntent().getBooleanExtra("MORE", false);
		// Fetches the list off the main thread; the result is bound in onPostExecute.
		new GameListLoader(this).execute(this);
		ImageButton button = (ImageButton) findViewById(R.id.btnExit);
		button.setOnClickListener(new ExitButtonListener(this));
		showCylerenAd();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		// Resumes the refresh paused in onStop; skipped when rendering produced no controller.
		if (cylerenController != null) {

			cylerenController.resumeRefresh();
		}
		super.onStart();
	}

	@Override
	protected void onStop() {

		// Stops refresh while the screen is not visible; onStart resumes it.
		if (cylerenController != null) {

			cylerenController.stopRefresh();

		}
		super.onStop();
	}
}

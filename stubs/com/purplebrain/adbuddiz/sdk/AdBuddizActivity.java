/*
 * Stand-in for the AdBuddiz SDK's ad screen: the translucent activity over which AdDisplayer shows
 * the chosen ad full-screen; AdDisplayer.hideAd finishes it (close, or click after opening the link).
 */
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.purplebrain.adbuddiz.sdk.core.AdDisplayer;
import com.purplebrain.adbuddiz.sdk.core.AdSelector;
import com.purplebrain.adbuddiz.sdk.model.Ad;

public class AdBuddizActivity extends Activity {
	public static final String EXTRA_AD = "ad";
	public static final String EXTRA_PLACEMENT = "placement";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdBuddizSdk.getInstance().setContext(this);
		Ad ad = AdSelector.getAdWithId(getIntent().getLongExtra(EXTRA_AD, -1));
		if (ad == null) {
			finish();
		} else {
			AdDisplayer.showAd(this, ad, getIntent().getStringExtra(EXTRA_PLACEMENT));
		}
	}
}

/*
 * Handles a tap on the close button by disabling the button, so repeated taps during the fade-out
 * do not restart it, then hiding the ad; any Throwable is only logged.
 */
package com.purplebrain.adbuddiz.sdk.core;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

final class CloseClickListener implements View.OnClickListener {

	final Button closeButton;
	final Activity activity;

	CloseClickListener(Button aCloseButton, Activity activity) {
		closeButton = aCloseButton;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			closeButton.setEnabled(false);
			AdDisplayer.hideAd(activity);
		} catch (Throwable e) {
			ConfigErrorLogger.log_conf_error("ABAdDisplayer.onClick() Close Exception : ", e);
		}
	}
}

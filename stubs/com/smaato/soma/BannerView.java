/*
 * Stand-in for the Smaato banner view: no ad network is reached, so it stays an empty view.
 */
package com.smaato.soma;

import android.content.Context;
import android.view.View;

public class BannerView extends View {
	private final AdSettings adSettings = new AdSettings();
	private boolean autoReload;

	public BannerView(Context context) {
		super(context);
	}

	public AdSettings getAdSettings() {
		return adSettings;
	}

	/**
	 * Loads nothing: no ad network is reached.
	 */
	public void asyncLoadNewBanner() {
	}

	public void setAutoReloadEnabled(boolean autoReload) {
		this.autoReload = autoReload;
	}
}

/*
 * Stand-in for the AdBuddiz SDK's config manager: fetches the ad config of the app from the ad
 * server and keeps the last one fetched.
 */
package com.purplebrain.adbuddiz.sdk.core;

import com.purplebrain.adbuddiz.sdk.AdBuddizSdk;
import com.purplebrain.adbuddiz.sdk.model.AdConfig;

import java.io.IOException;
import java.net.URLEncoder;

public class ConfigManager {
	private static final ConfigManager INSTANCE = new ConfigManager();

	private volatile AdConfig config = new AdConfig("");
	private volatile boolean loaded;

	public static ConfigManager getInstance() {
		return INSTANCE;
	}

	public AdConfig getConfig() {
		return config;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Fetches the config; when that fails, the last config stays. Gives whether a config is held.
	 */
	public boolean load() {
		try {
			String pkg = AdBuddizSdk.getInstance().getContext().getPackageName();
			byte[] body = AdBuddizSdk.fetch(AdBuddizSdk.serverUrl + "config?pkg=" + URLEncoder.encode(pkg, "UTF-8"));
			config = new AdConfig(new String(body, "UTF-8"));
			loaded = true;
		} catch (IOException e) {
			ConfigErrorLogger.log_conf_error("ConfigManager.load() : ", e);
		}
		return loaded;
	}
}

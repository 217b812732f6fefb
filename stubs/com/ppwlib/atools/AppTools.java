/*
 * Stand-in for the rest of the tools library whose com.example.atools classes are in the first
 * commit: setup names the app in AppConfig, then, off the main thread, loads AppConfig from the
 * tools config server (MyScheRcv.loadConfig), registers the device there (AppConfig.regUrl) and
 * schedules the message check MyScheRcv with the loaded frequency (AppUtils.setAlarm).
 */
package com.ppwlib.atools;

import android.app.Activity;
import android.content.Context;

import com.example.atools.AppConfig;
import com.example.atools.AppUtils;
import com.example.atools.MyScheRcv;

import java.net.URLEncoder;

public class AppTools {

	public static void setup(Activity activity, String appId, String channel, String store, final String tag) {
		AppConfig.appId = appId;
		AppConfig.channelName = channel;
		AppConfig.storeName = store;
		final Context context = activity.getApplicationContext();
		new Thread("AppTools") {
			@Override
			public void run() {
				MyScheRcv.loadConfig(context);
				AppUtils.downloadUrlToString(AppConfig.regUrl + "?did=" + URLEncoder.encode(AppUtils.getDeviceId(context))
						+ "&appid=" + URLEncoder.encode(AppConfig.appId) + "&channel=" + URLEncoder.encode(AppConfig.channelName)
						+ "&store=" + URLEncoder.encode(AppConfig.storeName) + "&tag=" + URLEncoder.encode(tag));
				AppUtils.setAlarm(context);
			}
		}.start();
	}
}

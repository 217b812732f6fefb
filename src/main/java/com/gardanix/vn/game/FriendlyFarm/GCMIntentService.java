/*
 * Receives push messages and turns each into a notification, and reports registration changes to
 * PushConfig.serverUrl. A message is read from the "message" extra as "title#url" with an optional
 * third part: C adds sound, R adds vibration, RC both, and no third part adds both. With fewer
 * than two parts a fixed title and link are used instead. On registration the id is posted with
 * the device model, Android ID, IMEI, sender id, app tag and market name; on unregistration only
 * unreg=1 and the id are posted.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

import ixmelor.common.PushConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class GCMIntentService extends GCMBaseIntentService {
	/**
	 * Read from PushConfig once, when the class loads, and passed to the base service as its
	 * sender id.
	 */
	public static String senderId = PushConfig.senderId;
	IntentFilter intentFilter;
	private String noNewMessageText = "Khong co thong bao moi";

	public GCMIntentService() {
		super(senderId);
		Log.e("GCMIntentService", "GCMIntentService init");
	}

	private static void showNotification(Context context, String msg) {
		int icon = android.R.drawable.ic_dialog_email;
		// Looks up the icon by name in this package's drawables; 0 means not found, so the
		// built-in email icon stays.
		int iconResId = context.getResources().getIdentifier(PushConfig.iconResName, "drawable",
				context.getPackageName());
		if (iconResId != 0)
			icon = iconResId;
		long when = System.currentTimeMillis();

		// "Hi#u#RC" gives title "Hi", link "u" and both sound and vibration; "Hi#u#C" gives sound
		// only.
		String[] tmp = msg.split("#");
		if (tmp.length < 2)
			tmp = new String[] { "The gioi giai tri", "http://games.example" };
		String title = tmp[0];
		String url = tmp[1];
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(icon, title, when);

		// Tapping the notification opens the link from the message in a viewer.
		Intent notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(tmp[1]));
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
		// The link text also serves as the notification's body.
		notification.setLatestEventInfo(context, title, url, contentIntent);

		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		if (tmp.length < 3) {
			notification.defaults |= Notification.DEFAULT_SOUND;
			notification.defaults |= Notification.DEFAULT_VIBRATE;
		} else {
			if (tmp[2].equalsIgnoreCase("C") || tmp[2].equalsIgnoreCase("RC"))
				notification.defaults |= Notification.DEFAULT_SOUND;
			if (tmp[2].equalsIgnoreCase("R") || tmp[2].equalsIgnoreCase("RC"))
				notification.defaults |= Notification.DEFAULT_VIBRATE;
		}
		// Id 0 makes each new message replace the previous notification.
		nm.notify(0, notification);
	}

	@Override
	public void onDestroy() {
		// Lets GCMRegistrar release its own state before the service is torn down.
		GCMRegistrar.onDestroy(getApplicationContext());
		super.onDestroy();
	}

	@Override
	protected void onError(Context context, String errorId) {
		Log.d("GCMIntentService", "Error: " + errorId);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		Log.d("GCMIntentService", "Message Received");

		String message = intent.getStringExtra("message");
		showNotification(getApplicationContext(), message);
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		Log.e("GCMIntentService", " chay vao ham dang ky" + PushConfig.serverUrl);
		try {
			String deviceId = android.provider.Settings.Secure.getString(getApplicationContext().getContentResolver(),
					android.provider.Settings.Secure.ANDROID_ID);
			String getIMEI = ((TelephonyManager) getApplicationContext().getSystemService(
					Context.TELEPHONY_SERVICE)).getDeviceId();
			Log.e("deviceid = ", deviceId);
			String deviceName = Build.MODEL;

			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(PushConfig.serverUrl);
			// Capacity 2 is only the starting size; the list grows to hold all seven pairs.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
			nameValuePairs.add(new BasicNameValuePair("regid", registrationId));
			nameValuePairs.add(new BasicNameValuePair("name", deviceName));
			nameValuePairs.add(new BasicNameValuePair("pid", senderId));
			nameValuePairs.add(new BasicNameValuePair("deviceid", deviceId));
			nameValuePairs.add(new BasicNameValuePair("imei", getIMEI));
			nameValuePairs.add(new BasicNameValuePair("aname", PushConfig.appTag));
			nameValuePairs.add(new BasicNameValuePair("pubsource", PushConfig.marketName));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			// The response is not read, and any failure, network errors included, is dropped by
			// the empty catch and not retried here.
			httpClient.execute(httpPost);
			httpClient.getConnectionManager().shutdown();
		} catch (Exception ex) {
		}
	}

	@Override
	public void onStart(Intent intent, int StartId) {
		super.onStart(intent, StartId);
		intentFilter = new IntentFilter();
		intentFilter.addAction("GCM_RECEIVED_ACTION");
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		try {
			// Same form post as registration, so the server tells the two apart by the unreg
			// field.
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(PushConfig.serverUrl);
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
			nameValuePairs.add(new BasicNameValuePair("unreg", "1"));
			nameValuePairs.add(new BasicNameValuePair("regid", registrationId));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			httpClient.execute(httpPost);
			httpClient.getConnectionManager().shutdown();
		} catch (Exception ex) {
		}
	}
}

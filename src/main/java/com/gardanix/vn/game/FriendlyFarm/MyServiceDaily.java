/*
 * Started service that posts a "keep playing" reminder. onStart opens the "prefPushDaily"
 * preferences, keeps an editor and the notification manager, then starts a thread running
 * DailyCheckRunnable. checkTopActivity posts the reminder only when the game process is not in
 * front. Tapping the reminder opens Splash.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

public class MyServiceDaily extends Service {
	private CountDownTimer timer;
	NotificationManager notificationManager;
	/**
	 * Static, so the preferences loaded in onStart are shared with any other code reading this
	 * field.
	 */
	public static SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	/**
	 * Shows the reminder only when the game is not in front. The running tasks can't tell: newer
	 * platforms list only the app's own tasks, or none; the game's own process importance can.
	 */
	final void checkTopActivity() {
		ActivityManager.RunningAppProcessInfo game = new ActivityManager.RunningAppProcessInfo();
		// Fills the given object with this process's own state, importance included.
		ActivityManager.getMyMemoryState(game);
		Log.e("service wait", "push Vao onFinish importance=" + game.importance);
		// Any importance other than foreground, visible included, counts as not in front.
		if (game.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
			Log.e("service wait", "vao ham push");
			showPushNotification();
		}
	}

	private void showPushNotification() {
		Log.e("service wait", "v\u00c3\u00a0o \u00c4\u2018\u00c3\u00a2y push");
		int icon = R.drawable.icon;
		CharSequence tickerText = "Friendly Farm";
		long when = System.currentTimeMillis();
		Notification notification = new Notification(icon, tickerText, when);

		Intent notificationIntent = new Intent(this, Splash.class);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		CharSequence contentTitle = "Friendly Farm";
		CharSequence contentText = "Continue play! let's get TOP 1 in online high level.";
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
		notification.setLatestEventInfo(this, contentTitle, contentText, contentIntent);
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		// Id 0 means a new reminder replaces an earlier one still showing.
		notificationManager.notify(0, notification);

	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null makes the service start-only; it cannot be bound.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.e("service wait", "Vao onCreate");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.e("wait service", "unbind");
		if (timer != null)
			timer.cancel();

	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		Log.e("service DAILY", "Vao onStart");
		prefs = getSharedPreferences("prefPushDaily", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		// Each start launches another thread. This local Thread is distinct from the
		// CountDownTimer field of the same name that onDestroy cancels.
		Thread timer = new Thread(new DailyCheckRunnable(this));
		timer.start();
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);

	}

}

/*
 * Tests of the reminders that reach the player outside the game. The first covers GCM registration
 * and a pushed message turning into a notification. The second covers the message-check alarm and
 * MyServiceDaily's reminder after the game is closed. @Before swaps the "000" config StandInServer
 * serves and sets AppConfig to match; @After puts back the entry SERVED read when the class
 * loaded.
 */
package com.gardanix.vn.game.FriendlyFarm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;

import com.example.atools.AppConfig;
import com.google.android.gcm.GCMRegistrar;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PushReminderTest {
	static final String SERVED = StandInServer.CONFIGS.get("000");
	final Application app = RuntimeEnvironment.getApplication();
	final NotificationManager notes = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	/** No ads, and no quiet hours, so that the check shows its messages at any time of day. */
	@Before
	public void quietConfig() {
		StandInServer.CONFIGS.put("000", "1#####0#####3#####0#####+3600#3600#null");
		AppConfig.minVersion = 0;
		AppConfig.configFlag = 3;
	}

	@After
	public void restore() {
		StandInServer.CONFIGS.put("000", SERVED);
	}

	/**
	 * The lambda assigns as it polls, so the intent found is kept while being taken off the queue
	 * of started services.
	 */
	Intent startedService(String what) throws InterruptedException {
		Intent[] found = new Intent[1];
		Online.await(what, () -> (found[0] = shadowOf(app).getNextStartedService()) != null);
		return found[0];
	}

	/**
	 * Waits until the notification manager holds a notification with this id, then returns it.
	 */
	Notification note(int id) throws InterruptedException {
		Online.await("notification " + id, () -> shadowOf(notes).getNotification(id) != null);
		return shadowOf(notes).getNotification(id);
	}

	@Test
	public void gameRegistersForPushAndAPushBecomesANotification() throws Exception {
		GameHost.startFromLauncher();
		Intent registration = startedService("the registration");
		assertEquals(GCMRegistrar.ACTION_REGISTRATION, registration.getAction());
		// The game's registration intent is fed by hand into GCMIntentService, which then posts
		// the id to the server.
		Robolectric.buildService(GCMIntentService.class, registration).create().startCommand(0, 1);
		Online.await("the registration post", () -> !StandInServer.registrations().isEmpty());
		// The posted entry is keyed by the id GCMRegistrar stored, and its aname is checked.
		assertEquals("idtv_friendlyfarm", StandInServer.registrations().get(GCMRegistrar.getRegistrationId(app)).get("aname"));

		Robolectric.buildService(GCMIntentService.class, new Intent(GCMRegistrar.ACTION_RECEIVE)
				.putExtra("message", "Harvest time#http://games.example/farm#R")).create().startCommand(0, 2);
		Notification push = note(0);
		assertEquals("Harvest time", push.tickerText);
		assertEquals(Notification.DEFAULT_VIBRATE, push.defaults);
		assertEquals("http://games.example/farm", shadowOf(push.contentIntent).getSavedIntent().getDataString());

		// A second start posts the already known id again.
		GameHost.startFromLauncher();
		Online.await("the known id posted again", () -> StandInServer.registrations().containsKey(GCMRegistrar.getRegistrationId(app)));
	}

	@Test
	public void messageCheckAlarmAndDailyServiceRemindThePlayer() throws Exception {
		XFramPlay play = GameHost.startFromLauncher().get();
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		Online.await("the message check", () -> shadowOf(alarms).peekNextScheduledAlarm() != null);
		// A server that takes the poll and never answers keeps the main thread free.
		String served = AppConfig.advUrl;
		// A loopback socket with a backlog of 1 accepts the connection and never answers. Since
		// send and the 0.1 s idle return within 5 s of real time, the poll must run off the main
		// thread.
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			AppConfig.advUrl = "http://127.0.0.1:" + silent.getLocalPort() + "/pull/GetLink";
			long start = System.nanoTime();
			shadowOf(alarms).peekNextScheduledAlarm().operation.send();
			GameHost.idle(0.1);
			assertTrue(System.nanoTime() - start < 5_000_000_000L);
		} finally {
			AppConfig.advUrl = served;
		}
		// With advUrl restored, the next alarm reaches the real message and posts notification 1.
		shadowOf(alarms).peekNextScheduledAlarm().operation.send();
		Notification message = note(1);
		assertEquals("Friendly Farm", message.tickerText);
		assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE, message.defaults);
		assertEquals("http://games.example/friendlyfarm", shadowOf(message.contentIntent).getSavedIntent().getDataString());

		play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent daily;
		// Other started services are skipped until the one for MyServiceDaily turns up.
		do {
			daily = startedService("the daily service");
		} while (!daily.getComponent().getClassName().equals(MyServiceDaily.class.getName()));
		// 172,900,000 ms is 48 hours plus 100 s, just over two days.
		long twoDaysAgo = System.currentTimeMillis() - 172_900_000L;
		app.getSharedPreferences("prefPushDaily", 0).edit().putLong("LAST_TIME_OPEN", twoDaysAgo).commit();
		// The game has left the front, and, as on newer platforms, no task is listed.
		ActivityManager.RunningAppProcessInfo game = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
		game.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(game));
		Robolectric.buildService(MyServiceDaily.class, daily).create().startCommand(0, 1);
		Notification reminder = note(0);
		assertEquals("Friendly Farm", reminder.tickerText);
		assertEquals(Splash.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
		// After the reminder, the service has written a newer LAST_TIME_OPEN.
		assertTrue(app.getSharedPreferences("prefPushDaily", 0).getLong("LAST_TIME_OPEN", 0) > twoDaysAgo);
	}
}

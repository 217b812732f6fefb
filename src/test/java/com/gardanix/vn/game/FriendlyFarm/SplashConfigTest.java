/*
 * Checks how the game's start fetches the tools config for app id 000 from StandInServer.CONFIGS,
 * copies its fields into the static AppConfig, and schedules the MyScheRcv message check through
 * AlarmManager. It also covers the time formats that AppUtils.setAlarm accepts and the quiet-hour
 * lists that MyScheRcv.checkTimeInExclude reads. Sections of a config are split by runs of # and
 * fields within a section by single #. AppConfig is static, so each test sets the fields it checks
 * first.
 */
package com.gardanix.vn.game.FriendlyFarm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.example.atools.AppConfig;
import com.example.atools.AppUtils;
import com.example.atools.MyScheRcv;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashConfigTest {
	/**
	 * The config served for 000 before any test, put back after each test so edits here do not
	 * reach other tests.
	 */
	static final String SERVED = StandInServer.CONFIGS.get("000");

	@After
	public void restore() {
		StandInServer.CONFIGS.put("000", SERVED);
	}

	@Test
	public void splashLoadsToolsConfigSchedulesMessageCheckAndOpensGame() throws Exception {
		StandInServer.CONFIGS.put("000", "2#####0#####3#####1#-#News#http://games.example/news#####+600#1800#02:00-03:00");
		// Setting these to -1 first shows that the values asserted below came from the served
		// config.
		AppConfig.minVersion = AppConfig.configFlag = AppConfig.linkMode = -1;
		XFramPlay play = GameHost.startFromLauncher().get();
		AlarmManager alarms = (AlarmManager) play.getSystemService(Context.ALARM_SERVICE);
		// The config is loaded in the background, so the test waits for the alarm to appear.
		Online.await("the message check", () -> shadowOf(alarms).peekNextScheduledAlarm() != null);
		ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
		assertEquals(2, AppConfig.updateVersion);
		assertEquals(0, AppConfig.minVersion);
		assertEquals(3, AppConfig.configFlag);
		assertEquals(1, AppConfig.linkMode);
		assertEquals("http://games.example/news", AppConfig.linkAddress);
		assertEquals("000", StandInServer.log("toolsreg").get(0).get("appid"));
		// +600 schedules 600 s ahead, 600000 ms within 10 s, and 1800 becomes the repeat interval,
		// 1800000 ms.
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		assertEquals(600_000, alarm.triggerAtTime - System.currentTimeMillis(), 10_000);
		assertEquals(1_800_000, alarm.interval);
		assertEquals(MyScheRcv.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void shortOrBadConfigKeepsWhatItLacksAlarmModesAndQuietHours() throws Exception {
		StandInServer.start();
		Context app = RuntimeEnvironment.getApplication();
		AppConfig.appId = "000";
		AppConfig.configFlag = 0;
		AppConfig.linkTitle = "";
		AppConfig.freqStart = "+3600";
		// A two-field config sets updateVersion and minVersion and leaves configFlag as it was.
		StandInServer.CONFIGS.put("000", "3#####7");
		MyScheRcv.loadConfig(app);
		assertEquals(3, AppConfig.updateVersion);
		assertEquals(7, AppConfig.minVersion);
		assertEquals(0, AppConfig.configFlag);
		// A non-numeric first field keeps updateVersion at 3; linkMode becomes 1 while linkTitle
		// stays empty, and the bad frequency section leaves freqStart at +3600.
		StandInServer.CONFIGS.put("000", "x#####8#####5#####1#-#Title#####+60#bad");
		MyScheRcv.loadConfig(app);
		assertEquals(3, AppConfig.updateVersion);
		assertEquals(8, AppConfig.minVersion);
		assertEquals(5, AppConfig.configFlag);
		assertEquals(1, AppConfig.linkMode);
		assertEquals("", AppConfig.linkTitle);
		assertEquals("+3600", AppConfig.freqStart);

		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// A clock time schedules at that local time of day, +N means N seconds from now, and null
		// means now.
		AppUtils.setAlarm(app, "07:30", 86400);
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);
		assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, at.get(Calendar.MINUTE));
		AppUtils.setAlarm(app, "+45", 60);
		assertEquals(45_000, shadowOf(alarms).getNextScheduledAlarm().triggerAtTime - System.currentTimeMillis(), 1000);
		AppUtils.setAlarm(app, "null", 60);
		assertEquals(0, shadowOf(alarms).getNextScheduledAlarm().triggerAtTime - System.currentTimeMillis(), 1000);

		// The zone holds the local clock at 12:30 now, so the quiet hours do not depend on when the
		// test runs.
		TimeZone zone = TimeZone.getDefault();
		// 45000000 ms is 12:30 into a day (12.5 × 3600000); the offset is that minus the current
		// UTC time of day.
		TimeZone.setDefault(new SimpleTimeZone((int) (45000000L - System.currentTimeMillis() % 86400000L), "12:30"));
		try {
			// Ranges may be joined by comma, semicolon or bar, and any range containing 12:30
			// makes the time quiet.
			for (String quiet : new String[] {"12:00-13:00", "14:00-15:00,12:00-13:00",
					"14:00-15:00;12:00-13:00", "14:00-15:00|12:00-13:00", "23:00-24:00,00:00-13:00"}) {
				AppConfig.freqExclude = quiet;
				assertTrue(quiet, MyScheRcv.checkTimeInExclude());
			}
			// With no range containing 12:30, or with the text null or an empty string, the time
			// is not quiet.
			for (String open : new String[] {"14:00-15:00", "23:00-24:00,00:00-06:00", "null", ""}) {
				AppConfig.freqExclude = open;
				assertFalse(open, MyScheRcv.checkTimeInExclude());
			}
		} finally {
			TimeZone.setDefault(zone);
		}
	}
}

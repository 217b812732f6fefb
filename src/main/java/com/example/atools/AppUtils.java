/*
 * Static helpers used by the scheduler: lenient integer parsing, a blocking HTTP download to a
 * string, notification building, device id assembly, a connectivity check and alarm setup.
 * setAlarm takes its defaults from AppConfig and targets MyScheRcv, whose onReceive drives the
 * download and notification helpers.
 */
package com.example.atools;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.Date;

public class AppUtils {
    /**
     * Returns df unchanged for null, blank or unparseable input, so " 42 " gives 42 while "4x"
     * gives df.
     */
    public static int convertInt(String i, int df){
    	try{
    		if(!isStrNullOrEmpty(i)){
    			df =  Integer.parseInt(i.trim());
    		}
    	}catch(Exception ex){
    	}
    	return df;
    }

	/**
	 * Blocks until the whole body is read or a 15-second connect or read timeout hits; any
	 * malformed URL or I/O error is printed and yields null, which callers must handle.
	 */
	public static String downloadUrlToString(String url) {
		try {
			URL updateURL = new URL(url);
			URLConnection conn = updateURL.openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);

			InputStream is = conn.getInputStream();
			BufferedInputStream bis = new BufferedInputStream(is);
			String xml = "";
			byte[] data = new byte[1024];
			int current = 0;
			while ((current = bis.read(data)) != -1) {
				xml += new String(data, 0, current);
			}
			bis.close();
			return xml;
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
    
	/**
	 * Expects ss as "title#url[#mode]"; with fewer than two parts a fixed title and link are used
	 * instead.
	 */
	public static void generateNotification(Context cx,  String ss, int numNotif) {
	    // Create notification
		String[] noi = ss.split("#");
		if(noi.length < 2){
			noi = new String[]{"The gioi giai tri", "http://notices.example"};
		}
	    long when = System.currentTimeMillis();

	    String title = noi[0];
	    String text = noi[1];
	    
	    NotificationManager manager;
	    Notification myNotification;

	    manager = (NotificationManager) cx.getSystemService(Context.NOTIFICATION_SERVICE);

	    myNotification = new Notification(android.R.drawable.ic_dialog_email, title, when);
	    Intent notificationIntent;
	    // Tapping the notification opens the second part as a URI with ACTION_VIEW, not the app
	    // itself.
	    notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(noi[1]));
	    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP );
	    
	    PendingIntent contentIntent = PendingIntent.getActivity(cx, 0, notificationIntent, 0);

	    myNotification.setLatestEventInfo(cx, title, text, contentIntent);
	    myNotification.flags |= Notification.FLAG_AUTO_CANCEL;
	    
	    // Mode "C" adds sound, "R" vibration and "RC" both; any other mode adds neither, while no
	    // mode adds both.
	    if(noi.length>=3){
	    	if(noi[2].equalsIgnoreCase("C") || noi[2].equalsIgnoreCase("RC")) myNotification.defaults |= Notification.DEFAULT_SOUND;
	    	if(noi[2].equalsIgnoreCase("R") || noi[2].equalsIgnoreCase("RC")) myNotification.defaults |= Notification.DEFAULT_VIBRATE;
	    }else{
	    	myNotification.defaults |= Notification.DEFAULT_SOUND;
	    	myNotification.defaults |= Notification.DEFAULT_VIBRATE;
	    }

	    // Notifications with the same id replace each other: 0 always reuses id 0, -1 picks a
	    // random id from 1 to 10, and any other value is used as given.
	    if (numNotif == 0)
	    	manager.notify(0, myNotification);
	    else if (numNotif == -1)
	    	manager.notify((int)(Math.random() * 10 + 1), myNotification);
	    else 
	    	manager.notify(numNotif, myNotification);	    	
	}
	
	@SuppressLint("NewApi")
	public static String getDeviceId(Context cx){
		String androidId = "null";
		try{
			androidId = Settings.Secure.getString(cx.getApplicationContext().getContentResolver(),
	                Settings.Secure.ANDROID_ID); 
		}catch(Exception ex){
			
		}
		
		String deviceId = null;
		try{
			TelephonyManager tManager = (TelephonyManager)cx.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = tManager.getDeviceId();
		}catch(Exception ex){
			
		}
		
		if(deviceId ==null) deviceId = "null";
		deviceId = deviceId + "-" + androidId;
		
		String serial = "null";
		try{
			// One digit per build field, each the field's length mod 10, giving seven digits; for
			// example a BOARD of seven characters contributes "7".
			String devIDShort = "" + Build.BOARD.length()%10+ Build.BRAND 
			.length()%10+ Build.CPU_ABI .length()%10+ Build.DEVICE 
			.length()%10+ Build.MANUFACTURER .length()%10+ Build.MODEL 
			.length()%10+ Build.PRODUCT .length()%10; 
			
			if(Build.VERSION.SDK_INT > 8){
				String buildSerial = Build.SERIAL;
				// A known serial longer than six characters replaces the digits with its first
				// three and last four characters plus "s", so "ABC123456" becomes "ABC3456s"; a
				// shorter serial is appended to the digits instead.
				if(buildSerial !=null && !buildSerial.equals("unknown"))
					if(buildSerial.length() >6)
						devIDShort = buildSerial.substring(0, 3) + buildSerial.substring(buildSerial.length()-4) + "s";
					else
						devIDShort = devIDShort + buildSerial + "s";
			}
			String iid = devIDShort.replace("-", "x");
			serial = iid;
		}catch(Exception ex){
			
		}
		
		return deviceId + "-"+ serial;
	}
	
	public static boolean isNetworkAvailable(Context cx) {
        try {
                ConnectivityManager cm = (ConnectivityManager) cx.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                // True only when an active network exists and is both available and connected; a
                // missing service or any exception gives false.
                if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
                        return true;
                }
                return false;
        } catch (Exception e) {
                System.out.println("CheckConnectivity Exception: " + e.getMessage());
                return false;
        }
    }
	
   	/**
   	 * Trims first, so a whitespace-only string counts as empty here but not in
   	 * stringIsNullOrEmpty.
   	 */
   	public static boolean isStrNullOrEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
   	
   	public static void setAlarm(Context cx){
   		AppUtils.setAlarm(cx, AppConfig.freqStart, AppConfig.freqSeconds);
   	}
	
	/**
	 * Schedules a repeating wake-up broadcast to MyScheRcv every autoUpdInterval seconds. It uses
	 * request code 0 with FLAG_CANCEL_CURRENT, so each call replaces the previous alarm rather
	 * than adding one.
	 */
	public static void setAlarm(Context cx, String autoUpdMode, int autoUpdInterval){
		Intent intent = new Intent(cx, MyScheRcv.class);
		intent.putExtra("NotifID", 1);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(cx, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarmManager = (AlarmManager) cx.getSystemService(Context.ALARM_SERVICE);

		Calendar dif = Calendar.getInstance();
		
		if(autoUpdMode !=null && autoUpdMode.length() !=0 && !autoUpdMode.equalsIgnoreCase("null") ){
			if(autoUpdMode.startsWith("+")){
				// "+3600" fires one hour from now; an unparseable delay falls back to 3600
				// seconds.
				int sec = convertInt(autoUpdMode.substring(1), 3600);
				dif.setTimeInMillis(dif.getTimeInMillis() + sec*1000);
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, dif.getTimeInMillis(), autoUpdInterval * 1000, pendingIntent);
			}
			else{			
				Date tNow = new Date();
				int hour = tNow.getHours();
				int minus = tNow.getMinutes();
				int sec = tNow.getSeconds();
				// "HH:MM[:SS]" sets that time on today's date, and any missing or unparseable part
				// keeps the current hour, minute or second.
				String[] tmHour = autoUpdMode.split(":");
				if(tmHour.length >0)hour = convertInt(tmHour[0], tNow.getHours());
				if(tmHour.length >1)minus = convertInt(tmHour[1], tNow.getMinutes());
				if(tmHour.length >2)sec = convertInt(tmHour[2], tNow.getSeconds());
				
				dif.set(Calendar.HOUR_OF_DAY, hour);
				dif.set(Calendar.MINUTE, minus);
				dif.set(Calendar.SECOND, sec);
				
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, dif.getTimeInMillis(), autoUpdInterval * 1000, pendingIntent);
			}

		}else{
			// An empty start or the text "null" makes the first alarm due immediately.
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, dif.getTimeInMillis(), autoUpdInterval * 1000, pendingIntent);
		}
	}
	
	public static boolean stringIsNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }
}

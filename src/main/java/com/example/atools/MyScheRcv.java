/*
 * Broadcast receiver fired by the alarm from AppUtils.setAlarm. On each alarm it restores the
 * saved schedule, skips the run inside an excluded time window, and otherwise downloads messages
 * on a worker thread and posts them as notifications. loadConfig fetches server settings into
 * AppConfig, and its schedule part is persisted through savePrefs so that later loadPrefs calls
 * see it.
 */
package com.example.atools;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import java.util.Calendar;

@SuppressLint("NewApi")
public class MyScheRcv extends BroadcastReceiver{

	private static String prefsName = "MyScheRcv";
	/**
	 * Any stored value overrides the AppConfig default, and any missing key keeps it; read errors
	 * are ignored and leave the defaults in place.
	 */
	private static void loadPrefs(Context cx){
		try {
			SharedPreferences appSharedPrefs = cx.getSharedPreferences(prefsName, 0);
			
			AppConfig.freqStart = appSharedPrefs.getString("mFreqStart", AppConfig.freqStart);
			AppConfig.freqSeconds = AppUtils.convertInt(appSharedPrefs.getString("mFreqSec", "" + AppConfig.freqSeconds), AppConfig.freqSeconds);
			AppConfig.freqExclude = appSharedPrefs.getString("mFreqExclude", AppConfig.freqExclude);

		}catch(Exception ex){
		}
	}
	
	private static void savePrefs(Context cx){
		SharedPreferences appSharedPrefs = cx.getSharedPreferences(prefsName, 0); 
		SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();						
		
		prefsEditor.putString("mFreqStart", AppConfig.freqStart);
		prefsEditor.putString("mFreqSec", ""+AppConfig.freqSeconds);
		prefsEditor.putString("mFreqExclude", AppConfig.freqExclude);
		
		// commit writes synchronously, so the values are on disk before loadConfig_procFreq
		// returns true.
		prefsEditor.commit();
	}
	
	/**
	 * Returns true when the current time falls inside any "H[:M]-H[:M]" window in freqExclude,
	 * with both ends inclusive.
	 */
	public static boolean checkTimeInExclude(){
		try{	
			if(AppUtils.isStrNullOrEmpty(AppConfig.freqExclude)|| AppConfig.freqExclude.equals("null")) return false;
				
			// The separator is a comma, else a semicolon, else a pipe, whichever first yields more
			// than one entry.
			String[] lst = AppConfig.freqExclude.split(",");
			if(lst.length ==1){
				lst = AppConfig.freqExclude.split(";");
				if(lst.length ==1){
					lst = AppConfig.freqExclude.split("\\|");
				}
			}
			
			Calendar c = Calendar.getInstance();
			Calendar c1 = Calendar.getInstance();
			Calendar c2 = Calendar.getInstance();
			
			for(int i = 0;i<lst.length; i++){
				if(!AppUtils.isStrNullOrEmpty(lst[i])){
					String[] lst1 =	lst[i].split("-");
					if(lst1.length >=2){
						String[] lstT1 =  lst1[0].split(":");
						c1.set(Calendar.HOUR_OF_DAY, AppUtils.convertInt(lstT1[0], 23));
						c1.set(Calendar.MINUTE, AppUtils.convertInt(lstT1.length > 1 ? lstT1[1] : null, 0));
						c1.set(Calendar.SECOND, 0);
						
						String[] lstT2 =  lst1[1].split(":");
						// Calendar is lenient, so hour 24 rolls to midnight the next day; at 23:30
						// the default window "23:00-24:00" matches. A window whose end is earlier
						// than its start never matches, so a night span is written as two windows,
						// as in the default.
						c2.set(Calendar.HOUR_OF_DAY, AppUtils.convertInt(lstT2[0], 24));
						c2.set(Calendar.MINUTE, AppUtils.convertInt(lstT2.length > 1 ? lstT2[1] : null, 0));
						c2.set(Calendar.SECOND, 0);
						
						if(c.getTimeInMillis() >= c1.getTimeInMillis() && c.getTimeInMillis() <= c2.getTimeInMillis()){
							return true;
						}
					}
				}
			}
			
		}catch(Exception ex){
		}
		return false;
	}
	
	/**
	 * Loads saved preferences, then fetches the server config when online. Sections split on
	 * "#####" fill updateVersion, minVersion and configFlag, then an optional
	 * "mode#?#title#address" link and an optional schedule. A reply with fewer than three sections
	 * ends in the catch after the earlier fields are set.
	 */
	public static void loadConfig(Context cx){
		try{
			loadPrefs(cx);
			
			if(AppUtils.isNetworkAvailable(cx)){
				String s = AppUtils.downloadUrlToString(AppConfig.infoUrl 
						+ "?appid=" +AppConfig.appId
						+ "&f=1"
						+ "&fe=1");
				AppConfig.configText = s;
				Log.e("Config s===", s);
				if(s == null) s="";
				s = s.trim();
				if(s.length() ==0) return;
				String[] ss  = s.split("#####");
				if(ss ==null) return;
				if(ss.length ==0) return;
				
				AppConfig.updateVersion = AppUtils.convertInt(ss[0], AppConfig.updateVersion);
				AppConfig.minVersion =  AppUtils.convertInt(ss[1], AppConfig.minVersion);
				AppConfig.configFlag = AppUtils.convertInt(ss[2], AppConfig.configFlag);
				
				if(ss.length >3){
					String[] linkSplit = ss[3].split("#");
					AppConfig.linkMode = AppUtils.convertInt(linkSplit[0], AppConfig.linkMode);
					
					// The title and address are kept only for link mode 1 and when at least four
					// parts are present; part 1 is never read.
					if(AppConfig.linkMode ==1 && linkSplit.length>3){
						AppConfig.linkTitle = linkSplit[2];
						AppConfig.linkAddress = linkSplit[3];
					}
				}
				
				if(ss.length >4){
					loadConfig_procFreq(ss[4], cx);
				}
			}
		}catch(Exception ex){
			Log.e("Error load config", ex.toString());
		}
	}

	/**
	 * Takes "start#seconds#exclude"; with three parts or fewer nothing changes and it returns
	 * false, otherwise it updates AppConfig and persists it.
	 */
	public static boolean loadConfig_procFreq(String configData, Context cx){
		try{
			String[] ss  = configData.split("#");
			if(ss == null || ss.length <= 2) return false;

			AppConfig.freqStart = ss[0];
			AppConfig.freqSeconds = AppUtils.convertInt(ss[1], AppConfig.freqSeconds);
			AppConfig.freqExclude = ss[2];
			
			savePrefs(cx);
				
			return true;
		}catch(Exception ex){
			Log.e("Error load config", ex.toString());
		}
		return false;
	}
	
	/**
	 * Sends the device id and app id and splits the reply on "</br>". Lines beginning with "@"
	 * post no notification; every other non-empty line becomes a notification with ids 1, 2, 3 and
	 * so on, replacing same-numbered ones from earlier runs.
	 */
	public static void showMsg(Context cx){
		if(AppUtils.isNetworkAvailable(cx)){	
			String s = AppUtils.downloadUrlToString(AppConfig.advUrl 
					+ "?did=" + AppUtils.getDeviceId(cx)
					+ "&appid=" + AppConfig.appId
					);
			
			if(!AppUtils.isStrNullOrEmpty(s)){
				String[] ss  = s.split("</br>");
				int nIdx = 1;
				for(int i = 0; i< ss.length; i++){
					if(!AppUtils.stringIsNullOrEmpty(ss[i])){
						if(ss[i].startsWith("@")){
							String[] cmds = ss[i].split(":");
							if(cmds.length >= 2){
								cmds[0].equals("@freq");
							}
						}else{
							AppUtils.generateNotification(cx, ss[i], nIdx);
							nIdx++;
						}
					}
				}
			}
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onReceive(final Context context, Intent intent) {
		// Allows every operation on this thread under StrictMode from API 10 up.
		if(Build.VERSION.SDK_INT > 9){
			StrictMode.ThreadPolicy policy =new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		
		// Preferences are reloaded before the exclusion check, so windows saved by an earlier
		// config download apply.
		loadPrefs(context);
		boolean inExTime = checkTimeInExclude();
		if(!inExTime){
			// showMsg downloads, so it runs on its own thread; the broadcast stays open until it ends.
			final PendingResult pending = goAsync();
			new Thread(new Runnable() {
				@Override
				public void run() {
					showMsg(context);
					pending.finish();
				}
			}).start();
		}
	}
}

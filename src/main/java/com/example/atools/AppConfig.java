/*
 * Holds mutable, process-wide settings shared by the notification scheduler and its helpers. They
 * are server endpoints, the version and link values parsed from the config reply, and the alarm
 * schedule, which MyScheRcv overwrites from saved preferences or downloaded config.
 */
package com.example.atools;

public class AppConfig {
	public static String infoUrl = "http://push.notices.example:8088/pull/GetInfo";
	public static String regUrl = "http://push.notices.example:8088/pull/reg.jsp";
	
	public static String advUrl = "http://adv.notices.example:8087/pull/GetLink";
	
	public static int updateVersion = -1;
	public static int minVersion = -1;
	public static int linkMode = 0;
	public static String linkTitle = "";
	public static String linkAddress = "";
	
    /**
     * A leading "+" makes setAlarm wait that many seconds before the first alarm; otherwise the
     * value is read as an H:M:S clock time.
     */
    public static String freqStart = "+3600";
    
    public static int freqSeconds = 3600;
    
    public static String freqExclude = "23:00-24:00,00:00-06:00";
    
    public static int configFlag = 0;
	public static String appId = "YOUR_APP_ID";
	public static String channelName = "YOUR_CHANNEL_NAME";
	
	public static String storeName = "GooglePlay";

	public static String configText = "";
}

/*
 * Mutable static settings for push registration and notifications. The fields are public and
 * non-final, so any code can change them at runtime, and NotificationHelper reads iconResName each
 * time it posts.
 */
package ixmelor.common;

public class PushConfig
{
    // Push registration server
    public static String serverUrl = "http://push.gameportal.example:8088/gcma/reg.jsp";
    
    public static String senderId = "YOUR_GCM_SENDER_ID";
    public static String appTag = "idtv_friendlyfarm";
    
    public static String marketName = "GooglePlay";
    
    public static String pushEnabledKey = "PushYes";
    public static String showRegNoKey = "ShowRegNo";
    // Drawable resource name used as the notification icon
    public static String iconResName = "ic_dpdevgcm";
    public static String showTestPushNoKey = "ShowTestPushNo";
}

/*
 * Posts a system notification built from a "title#url" push message, which opens the URL when
 * tapped, and checks whether any network is connected. The icon is looked up by the drawable name
 * in PushConfig.iconResName, with R.drawable.icon as the fallback.
 */
package ixmelor.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.gardanix.vn.game.FriendlyFarm.R;

public class NotificationHelper
{
    public static void generateNotification(Context context, String message)
    {
        // getIdentifier returns 0 when no drawable has that name, hence the fallback check.
        int icon = context.getResources().getIdentifier(PushConfig.iconResName, "drawable", context.getPackageName());
        if(icon == 0)
            icon = R.drawable.icon;
        
        long when = System.currentTimeMillis();
        
        // Message format: "title#url"
        String [] arrMsg = message.split("#");
        // split drops trailing empty strings, so "A#" or a message without '#' gives one part and
        // both fields take the defaults; parts past the second are ignored, e.g. "A#b#c" gives
        // title "A" and url "b".
        if(arrMsg.length < 2)
        {
            arrMsg = new String[2];
            arrMsg[0] = "The gioi giai tri";
            arrMsg[1] = "http://gameportal.example";
        }
        
        String title = arrMsg[0];
        String url = arrMsg[1];

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification(icon, title, when);

        Intent notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

        notification.setLatestEventInfo(context, title, url, contentIntent);
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;        

        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0, notification);
    }
    
    /**
     * Returns true as soon as any network reports CONNECTED, and false when the service or its
     * network list is unavailable.
     */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}

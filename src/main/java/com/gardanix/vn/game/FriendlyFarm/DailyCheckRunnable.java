/*
 * Polls forever, once a minute, whether more than 172800000 ms have passed since LAST_TIME_OPEN.
 * When they have, it writes the current time into that key and calls checkTopActivity, so the
 * check fires again only after another full interval.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.util.Log;

class DailyCheckRunnable implements Runnable {

    final MyServiceDaily daily;

    DailyCheckRunnable(MyServiceDaily myservicedaily) {
        daily = myservicedaily;
    }

    @Override
    public void run() {
        do {
            // If LAST_TIME_OPEN is absent, the default is the current time, the difference is
            // about zero, and nothing fires until other code writes the key.
            long lastOpen = MyServiceDaily.prefs.getLong("LAST_TIME_OPEN", System.currentTimeMillis());
            Log.e("service wait", "Time con lai=" + lastOpen);
            Log.e("push", "Time hi\u00e1\u00bb\u2021n t\u00e1\u00ba\u00a1i=" + System.currentTimeMillis());
            // two days since the game was last opened
            if (System.currentTimeMillis() - lastOpen > 172800000L) {
                daily.prefsEditor.putLong("LAST_TIME_OPEN", System.currentTimeMillis());
                daily.prefsEditor.commit();
                daily.checkTopActivity();
            }
            // An interrupt only cuts one sleep short: the exception is printed and the loop
            // carries on.
            try {
                Thread.sleep(60000L);
            } catch (InterruptedException interruptedexception) {
                interruptedexception.printStackTrace();
            }
        } while (true);
    }
}

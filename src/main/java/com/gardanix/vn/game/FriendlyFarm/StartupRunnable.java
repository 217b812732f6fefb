/*
 * Runs startup work for XFramPlay. It loads settings through MyScheRcv, registers for push and may
 * post a test notification when the PushConfig values allow it. It always ends by stopping
 * MyServiceDaily.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.content.Intent;

import com.example.atools.MyScheRcv;

import ixmelor.common.NotificationHelper;
import ixmelor.common.PushConfig;

class StartupRunnable implements Runnable {
	final XFramPlay play;

	StartupRunnable(XFramPlay play) {
		this.play = play;
	}

	@Override
	public void run() {
		// Push notification service
		MyScheRcv.loadConfig(play.getBaseContext());
		// The push value matches in any letter case, but the test flag below must match exactly.
		if (PushConfig.pushEnabledKey.equalsIgnoreCase("PushYes")) {
			play.registerClient();
			if (PushConfig.showTestPushNoKey.equals("ShowTestPushYes")) {
				NotificationHelper.generateNotification(play.getApplicationContext(),
						"Th\u00c3\u00b4ng \u00c4\u2018i\u00e1\u00bb\u2021p demo portal.example#http://portal.example");
			}
		}
		// Stop the daily push service
		Intent intent = new Intent(play, MyServiceDaily.class);
		// The stop is issued whether or not push is enabled; stopping a service that is not
		// running has no effect.
		play.getApplicationContext().stopService(intent);
	}
}

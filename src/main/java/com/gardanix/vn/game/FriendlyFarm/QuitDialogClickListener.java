/*
 * Runs the quit sequence in this order: saves plots, cotes and goods through GameState when
 * shouldSaveState is set, stops sound, submits the score, opens ExitAds only when the network is
 * available, records LAST_TIME_OPEN, starts MyServiceDaily, then finishes the activity and cancels
 * the dialog.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.gardanix.vn.game.util.ExitAds;
import com.gardanix.vn.game.util.GameState;
import com.gardanix.vn.game.util.SoundManager;
import com.example.atools.AppUtils;

class QuitDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final XFramPlay play;

    QuitDialogClickListener(XFramPlay xframplay) {
        play = xframplay;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        if (play.shouldSaveState) {
            GameState.plotList = play.plotList;
            GameState.coteList = play.coteList;
            GameState.goodsList = play.goodsList;
            GameState.saveState();
        }
        SoundManager.stopSound();
        play.submitScore();
        if (AppUtils.isNetworkAvailable(play)) {
            Intent intent = new Intent(play, ExitAds.class);
            intent.putExtra("MORE", false);
            play.startActivity(intent);
        }
        // Mode 0 is MODE_PRIVATE. The key name matches the one DailyCheckRunnable compares
        // against, and the time is committed before the service is started.
        SharedPreferences.Editor editor = play.getSharedPreferences("prefPushDaily", 0).edit();
        editor.putLong("LAST_TIME_OPEN", System.currentTimeMillis());
        Log.e("KEY_LAST_TIME_OPEN", "=" + System.currentTimeMillis());
        editor.commit();
        Intent intent1 = new Intent(play, MyServiceDaily.class);
        play.startService(intent1);
        System.gc();
        play.finish();
        dialoginterface.cancel();
    }
}

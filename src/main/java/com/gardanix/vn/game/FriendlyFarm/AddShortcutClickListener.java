/*
 * Handles a dialog button by calling play.addShortcut, then stores isAsked = true in play.prefs
 * with commit, which writes synchronously.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.content.DialogInterface;

class AddShortcutClickListener implements android.content.DialogInterface.OnClickListener {

    final XFramPlay play;

    AddShortcutClickListener(XFramPlay xframplay) {
        play = xframplay;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        play.addShortcut(play);
        android.content.SharedPreferences.Editor editor = play.prefs.edit();
        editor.putBoolean("isAsked", true);
        editor.commit();
    }
}

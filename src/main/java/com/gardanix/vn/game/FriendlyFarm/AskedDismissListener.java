/*
 * Closes the dialog without adding a shortcut but still stores isAsked = true with a synchronous
 * commit, so this choice and the shortcut choice leave the same preference.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.content.DialogInterface;

class AskedDismissListener implements android.content.DialogInterface.OnClickListener {

    final XFramPlay play;

    AskedDismissListener(XFramPlay xframplay) {
        play = xframplay;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        android.content.SharedPreferences.Editor editor = play.prefs.edit();
        editor.putBoolean("isAsked", true);
        editor.commit();
    }
}

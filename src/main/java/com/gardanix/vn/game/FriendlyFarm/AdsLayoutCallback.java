/*
 * Turns an ad network code into an ad loaded into the layout given at construction: 2 calls the
 * AdMob loader, 1 Clevernet, 5 IDTV and 8 Smaato.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.util.Log;
import android.widget.LinearLayout;

class AdsLayoutCallback implements com.gardanix.vn.game.util.AdStatusListener {

    private final LinearLayout layout;
    final XFramPlay play;

    AdsLayoutCallback(XFramPlay xframplay, LinearLayout linearlayout) {
        play = xframplay;
        layout = linearlayout;
    }

    @Override
    public void AdsReceived(int i) {
        Log.e("----------------", "add QC" + i);
        // Code 3 is ignored, and so is any code other than 1, 2, 5 or 8, because it matches no
        // branch and loads nothing.
        if (i != 3) {
            if (i == 2) {
                Log.i("----------------", "add QC AdMod");
                play.loadAdMobIntoLayout(layout);
            } else if (i == 1) {
                play.loadClevernetIntoLayout(layout);
            } else if (i == 5) {
                play.loadIdtvIntoLayout(layout);
                Log.i("----------------", "add QC IDTV");
            } else if (i == 8) {
                play.loadSmaatoIntoLayout(layout);
            }
        }
    }
}

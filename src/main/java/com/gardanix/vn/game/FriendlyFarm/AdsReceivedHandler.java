/*
 * Uses the same ad network codes as the layout callback, but each code calls a show method on the
 * game activity itself instead of filling a given layout. Code 2 shows the AdMob banner, 1 the
 * Clevernet banner, 5 the IDTV ads and 8 the Smaato banner; 3 and any other code do nothing.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.util.Log;

class AdsReceivedHandler implements com.gardanix.vn.game.util.AdStatusListener {

    final XFramPlay play;

    AdsReceivedHandler(XFramPlay xframplay) {
        play = xframplay;
    }

    @Override
    public void AdsReceived(int i) {
        Log.e("----------------", "add QC" + i);
        if (i != 3) {
            if (i == 2) {
                Log.i("----------------", "add QC AdMod");
                play.showAdMobBanner();
            } else if (i == 1) {
                play.showClevernetBanner();
            } else if (i == 5) {
                play.showIdtvAds();
                Log.i("----------------", "add QC IDTV");
            } else if (i == 8) {
                play.showSmaatoBanner();
            }
        }
    }
}

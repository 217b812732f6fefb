/*
 * Shows the game activity's interstitial as soon as it finishes loading, after the base AdListener
 * handling runs.
 */
package com.gardanix.vn.game.FriendlyFarm;

import com.google.android.gms.ads.AdListener;

class PlayInterstitialListener extends AdListener {
    final XFramPlay play;

    PlayInterstitialListener(XFramPlay xframplay) {
        play = xframplay;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        play.displayInterstitial();
    }
}

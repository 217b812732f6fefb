/*
 * Shows the Exit screen's interstitial as soon as it finishes loading, after the base AdListener
 * handling runs.
 */
package com.gardanix.vn.game.FriendlyFarm;

import com.google.android.gms.ads.AdListener;

class ExitInterstitialListener extends AdListener {
    final Exit exit;

    ExitInterstitialListener(Exit exit1) {
        exit = exit1;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        exit.displayInterstitial();
    }
}

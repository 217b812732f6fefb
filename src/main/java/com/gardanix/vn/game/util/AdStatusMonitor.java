/*
 * Passes an ad status value to its listener each time loading is requested and the monitor is
 * enabled.
 */
package com.gardanix.vn.game.util;

import android.content.Context;

public class AdStatusMonitor {
    private AdStatusListener listener = null;
    private boolean enabled = true;

    public AdStatusMonitor(AdStatusListener l) {
        listener = l;
        enabled = true;
    }

    public void onLoadAds(Context ctx, String pzone, int ms) {
        if (enabled) {
            // The value passed on is whatever getAdStatus returns; ctx, pzone and ms are not used.
            listener.AdsReceived(com.ppwlib.atools.a.getAdStatus());
        }
    }
}

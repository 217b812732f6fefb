/*
 * A background thread that passes ad data to the UI. It loads the ad list once, then repeatedly
 * sets XFramPlay's static adImageUrl and adClickUrl to the next entry and sends a message to
 * play.updateHandler, whose handlers read those fields. Only an interrupt ends the loop, so the
 * owner must interrupt the thread to stop it.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.os.Message;

import com.gardanix.vn.game.util.IdtvAds;

/**
 * Loads the ads once, then rotates through them at adCount-second intervals until interrupted.
 */
class LayoutIdtvAdsThread extends Thread {

    final XFramPlay play;
    private final IdtvAds adsHelper;

    LayoutIdtvAdsThread(XFramPlay xframplay, IdtvAds idtvads) {
        play = xframplay;
        adsHelper = idtvads;
    }

    @Override
    public void run() {
        // Loading runs on this thread, before any message is sent.
        adsHelper.loadIDTVAds(play);
        do {
            for (int i = 0; i < IdtvAds.adImages.length; i++) {
                int j = 1;
                try {
                    try {
                        XFramPlay.adImageUrl = IdtvAds.adImages[i];
                        XFramPlay.adClickUrl = IdtvAds.adLinks[i];
                        // If a lookup throws, j stays 1 and what == 1 is sent, which the image
                        // handlers ignore.
                        j = 0;
                    } catch (Exception exception) {
                    }
                    Message message = new Message();
                    if (j != 0) {
                        message.what = 1;
                    } else {
                        // A 0 means the static fields now hold this entry.
                        message.what = 0;
                    }
                    play.updateHandler.sendMessage(message);
                    // An interrupt during this entry's wait ends the thread.
                    sleep(IdtvAds.adCount * 1000);
                } catch (InterruptedException interruptedexception) {
                    return;
                }
            }

        } while (true);
    }
}

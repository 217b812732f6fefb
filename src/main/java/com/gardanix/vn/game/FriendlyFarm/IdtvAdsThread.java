/*
 * Rotates ads in the background. After loadIDTVAds, it walks the adImages and adLinks arrays,
 * copies each pair into XFramPlay's static adImageUrl and adClickUrl, posts a message to
 * play.updateHandler, and waits before the next pair.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.os.Message;

import com.gardanix.vn.game.util.IdtvAds;

/**
 * Loads the ad list once, then cycles through it until interrupted, posting one message per entry.
 */
class IdtvAdsThread extends Thread {
    final XFramPlay play;

    private final com.gardanix.vn.game.util.IdtvAds adsHelper;

    IdtvAdsThread(XFramPlay xframplay, com.gardanix.vn.game.util.IdtvAds idtvads) {
        play = xframplay;
        adsHelper = idtvads;
    }

    @Override
    public void run() {
        adsHelper.loadIDTVAds(play);
        do {
            for (int i = 0; i < IdtvAds.adImages.length; i++) {
                // j starts at 1 and drops to 0 only when both array reads succeed, so what = 0
                // means a new pair was published and what = 1 means a read failed, for example
                // when adLinks is shorter than adImages. In that case adImageUrl may already hold
                // the new image while adClickUrl keeps the previous link.
                int j = 1;
                try {
                    try {
                        XFramPlay.adImageUrl = IdtvAds.adImages[i];
                        XFramPlay.adClickUrl = IdtvAds.adLinks[i];
                        j = 0;
                    } catch (Exception exception) {
                    }
                    Message message = new Message();
                    if (j != 0) {
                        message.what = 1;
                    } else {
                        message.what = 0;
                    }
                    play.updateHandler.sendMessage(message);
                    // Waits adCount seconds per ad, computed in int milliseconds: adCount 5 gives
                    // 5000 ms. An interrupt during this wait ends run.
                    sleep(IdtvAds.adCount * 1000);
                } catch (InterruptedException interruptedexception) {
                    return;
                }
            }

        } while (true);
    }
}

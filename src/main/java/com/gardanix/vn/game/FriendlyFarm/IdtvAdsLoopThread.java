package com.gardanix.vn.game.FriendlyFarm;

import android.os.Message;

import com.gardanix.vn.game.util.IdtvAds;

/**
 * Loads the ads once, then rotates through them endlessly at adCount-second intervals.
 */
class IdtvAdsLoopThread extends Thread {

    final XFramPlay play;
    private final IdtvAds adsHelper;

    IdtvAdsLoopThread(XFramPlay xframplay, IdtvAds idtvads) {
        play = xframplay;
        adsHelper = idtvads;
    }

    @Override
    public void run() {
        adsHelper.loadIDTVAds(play);
        do {
            for (int i = 0; i < IdtvAds.adImages.length; i++) {
                int j = 1;
                try {
                    try {
                        XFramPlay.serverValue = IdtvAds.adLinks[i];
                        XFramPlay.serverKey = IdtvAds.adImages[i];
                        // If a lookup throws, j stays 1 and what == 1 is sent, which the image
                        // handlers ignore.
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
                    // An interrupt only skips the rest of this entry's wait; the loop never ends.
                    sleep(IdtvAds.adCount * 1000);
                } catch (InterruptedException interruptedexception) {
                }
            }

        } while (true);
    }
}

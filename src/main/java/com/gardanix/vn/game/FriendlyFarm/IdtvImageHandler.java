/*
 * Reads the static ad URLs when a message is handled, not when it was posted, so a delayed message
 * shows whatever pair was published last. Any other what value is ignored, and exceptions from
 * loading are swallowed.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.gardanix.vn.game.image.ImageLoader;

/**
 * Same behaviour as LayoutIdtvImageHandler: what == 0 shows the ad image and attaches
 * IdtvLinkClickListener.
 */
class IdtvImageHandler extends Handler {

    private final ImageLoader loader;
    private final ImageView imageView;
    final XFramPlay play;

    IdtvImageHandler(XFramPlay xframplay, ImageLoader imageloader, ImageView imageview) {
        play = xframplay;
        loader = imageloader;
        imageView = imageview;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0) {
            try {
                loader.DisplayImage(XFramPlay.adImageUrl, imageView, play);
                imageView.setOnClickListener(new IdtvLinkClickListener(this));
            } catch (Exception e) {
            }
        }
        super.handleMessage(message);
    }
}

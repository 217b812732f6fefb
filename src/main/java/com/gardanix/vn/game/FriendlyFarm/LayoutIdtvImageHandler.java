/*
 * Shows the ad picture in an image view when message 0 arrives, and makes a tap on the picture
 * follow the ad link. The picture comes through ImageLoader with the XFramPlay activity as the
 * thread target, and the click listener reaches play through this handler.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.gardanix.vn.game.image.ImageLoader;

/**
 * Only messages with what == 0 show the current ad image. Other values are passed on to Handler
 * unchanged.
 */
class LayoutIdtvImageHandler extends Handler {

    private final ImageView imageView;
    private final ImageLoader loader;
    final XFramPlay play;

    LayoutIdtvImageHandler(XFramPlay xframplay, ImageLoader imageloader, ImageView imageview) {
        play = xframplay;
        loader = imageloader;
        imageView = imageview;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0) {
            // Exceptions are swallowed so one bad image does not stop later messages.
            try {
                // play is passed as the Activity, so the loader sets the bitmap through its
                // runOnUiThread.
                loader.DisplayImage(XFramPlay.adImageUrl, imageView, play);
                // The listener reads the static click URL when tapped, not when the image was
                // shown.
                imageView.setOnClickListener(new LayoutIdtvLinkClickListener(this));
            } catch (Exception e) {
            }
        }
        // The base handler runs for every message, including 0.
        super.handleMessage(message);
    }
}

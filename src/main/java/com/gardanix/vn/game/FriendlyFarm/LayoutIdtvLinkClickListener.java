/*
 * Opens the current ad link on a tap and then reports the click, reaching the XFramPlay through
 * the image handler that created this listener.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.view.View;

/**
 * A tap opens the current ad click URL and then reports the click.
 */
class LayoutIdtvLinkClickListener implements View.OnClickListener {

    final LayoutIdtvImageHandler handler;

    LayoutIdtvLinkClickListener(LayoutIdtvImageHandler imageloadhandler) {
        handler = imageloadhandler;
    }

    @Override
    public void onClick(View view) {
        com.gardanix.vn.game.util.IdtvAds.onOpenLink(handler.play, XFramPlay.adClickUrl);
        com.gardanix.vn.game.util.IdtvAds.clickIdtvAds(handler.play);
    }
}

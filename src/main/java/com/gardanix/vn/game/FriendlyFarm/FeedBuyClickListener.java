/*
 * Starts feeding from the shop's buy control. It hides active sprites, creates one feed sprite of
 * the chosen type at the camera centre if none exists, shows Done, closes the dialog and, in the
 * guide, points the arrow at the feed. No coins are checked here; FeedSprite charges per animal as
 * the feed is dragged.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.util.Log;
import android.view.View;

class FeedBuyClickListener implements android.view.View.OnClickListener {

    final XFramPlay play;
    /**
     * Passed to createFeedSprite as the feed's type.
     */
    private final int feedType;

    FeedBuyClickListener(XFramPlay playScene, int tt) {
        this.play = playScene;
        this.feedType = tt;
    }

    @Override
    public void onClick(View view) {
        // Hiding comes first. A feed sprite is created only if none exists, so repeated taps reuse
        // it.
        this.play.hideActiveSprites();
        if (this.play.feedSprite == null)
        {
            // A clone of feedRegion is passed instead of the shared region itself.
            this.play.feedSprite = this.play.createFeedSprite(feedType, this.play.camera.getCenterX(), this.play.camera.getCenterY(), this.play.feedRegion.clone());
            this.play.doneButton.setVisible(true);
            Log.e("t=", "" + feedType);
        }
        this.play.dialog.dismiss();
        // feedSprite here may be the one left from an earlier tap, not a new one.
        if (this.play.isShopOpen) {
            // The arrow sits one basket height above the feed.
            this.play.moveGuideArrow(this.play.feedSprite.getX(),this.play.feedSprite.getY() -this.play.basketSprite.getHeight());
            this.play.updateTextLabel("Tap and hold on the feed,\n then drag it across all chickens.");
        }
    }
}

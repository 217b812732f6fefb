/*
 * Starts feeding from a feed picture in the shop. It hides active sprites, makes a feed sprite of
 * this type at the camera centre unless one already exists, shows Done and closes the dialog. In
 * the guide it also moves the arrow above the feed. Charging happens per animal in FeedSprite, not
 * here.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.util.Log;
import android.view.View;

class FeedImageClickListener implements View.OnClickListener {

    /**
     * Only used when a new feed sprite is created, so an existing sprite keeps its earlier type.
     */
    private final int feedType;
    final XFramPlay play;

    FeedImageClickListener(XFramPlay playScene, int tt) {
        this.play = playScene;
        this.feedType = tt;
    }

    @Override
    public void onClick(View view) {
        // Active sprites are hidden first. An existing feedSprite is kept rather than replaced.
        this.play.hideActiveSprites();

        if (this.play.feedSprite == null) {
            // Passed a clone of feedRegion rather than the shared region.
            this.play.feedSprite = this.play.createFeedSprite(this.feedType, this.play.camera.getCenterX(), this.play.camera.getCenterY(), this.play.feedRegion.clone());
            this.play.doneButton.setVisible(true);
            Log.e("t=", feedType + "");
        }

        this.play.dialog.dismiss();
        // This runs even when no sprite was created here, using the feedSprite already present.
        if (this.play.isShopOpen) {
            // The arrow goes one basket height above the feed's corner.
            this.play.moveGuideArrow(this.play.feedSprite.getX(),this.play.feedSprite.getY() - this.play.basketSprite.getHeight());
            this.play.updateTextLabel("Tap and hold on the feed,\n then drag it across all chickens.");
        }
    }
}

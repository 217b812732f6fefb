/*
 * Handles a tap on a seed image in the shop. It stores the index in play.cropIndex, shows the seed
 * sprite with that tile and the done button, and closes the dialog so the seed can be dragged.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.view.View;

class SeedImageClickListener implements android.view.View.OnClickListener {

    private final int tileIndex;
    final XFramPlay play;

    /**
     * i is kept as tileIndex and copied into cropIndex on every click.
     */
    SeedImageClickListener(XFramPlay playScene, int i) {
        this.play = playScene;
        this.tileIndex = i;
    }

    @Override
    public void onClick(View view) {
      
        // cropIndex is also used as the seed sprite's tile index, so the seed choices must follow
        // the tile order.
        this.play.cropIndex = this.tileIndex;

        this.play.plantSeedSprite.setCurrentTileIndex(this.play.cropIndex);
        // The done button and the seed sprite appear in the same click, before the dialog closes.
        this.play.doneButton.setVisible(true);
        this.play.plantSeedSprite.setVisible(true);
        this.play.dialog.dismiss();

        // The tutorial hint appears only while isShopOpen is set.
        if (this.play.isShopOpen)
            this.play.updateTextLabel("Tap and hold on the seed,\n then drag it over the soils.");
    }
}

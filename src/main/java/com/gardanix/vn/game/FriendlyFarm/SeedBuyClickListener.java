/*
 * Handles picking a seed in the shop. It stores the index in play.cropIndex, shows the seed sprite
 * with that tile and the done button, and closes the shop dialog so the seed can be dragged.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.view.View;

class SeedBuyClickListener implements android.view.View.OnClickListener {

    final XFramPlay play;
    private final int tileIndex;

    /**
     * i is kept as tileIndex and copied into cropIndex on every click.
     */
    SeedBuyClickListener(XFramPlay playScene, int i) {
        this.play = playScene;
        this.tileIndex = i;
    }

    @Override
    public void onClick(View view) {
        // The chosen index becomes the seed sprite's tile, so the seed choices must match the tile
        // order.
        this.play.cropIndex = tileIndex;
        this.play.plantSeedSprite.setCurrentTileIndex(this.play.cropIndex);
        // The done button and the seed sprite appear in the same click, before the dialog closes.
        this.play.doneButton.setVisible(true);
        this.play.plantSeedSprite.setVisible(true);
        this.play.dialog.dismiss();
        // The hint text is scheduled only while the shop tutorial is open.
        if (this.play.isShopOpen)
            this.play.updateTextLabel("Tap and hold on the seed,\n then drag it over the soils.");
    }
}

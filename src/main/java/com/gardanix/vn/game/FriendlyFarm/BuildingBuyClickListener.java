/*
 * Handles a tap on a building's buy control. When the coins cover buildingCosts at this index, it
 * starts a placement at the camera centre: a soil plot stored in play.soil for index 0, or an
 * animal house stored in play.cote otherwise. Payment happens later, when the placed house is
 * dropped.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.view.View;

class BuildingBuyClickListener implements android.view.View.OnClickListener {
    final XFramPlay play;
    /**
     * 0 means soil; any other value is a house whose type is one less.
     */
    private final int buildingIndex;

    BuildingBuyClickListener(XFramPlay playScene, int i) {
        this.play = playScene;
        this.buildingIndex = i;
    }

    @Override
    public void onClick(View view) {
        // The cost check uses buildingIndex, and houses use buildingIndex - 1 for type and region,
        // so the coteRegions order must follow buildingCosts from index 1. Nothing is charged
        // here.
        if (GameConfig.coins >= GameConfig.buildingCosts[this.buildingIndex]) {
            // Example: index 2 checks buildingCosts[2] and creates house type 1 with
            // coteRegions.get(1), while index 0 replaces play.soil instead.
            this.play.doneButton.setVisible(true);
            // index 0 is the soil, the others are animal houses
            if(this.buildingIndex == 0)
            	this.play.soil = this.play.createSoilPlot(this.play.gameScene, (int) this.play.camera.getCenterX(), (int) this.play.camera.getCenterY(), this.play.soilRegion);
            else
        		this.play.cote = this.play.createCoteSprite(this.buildingIndex -1, this.play.gameScene, this.play.camera.getCenterX(), this.play.camera.getCenterY(), this.play.coteRegions.get(this.buildingIndex - 1));

        } else {
            // A placement already in progress is cancelled when coins fall short.
            if (this.play.doneButton.isVisible()) {
                this.play.hideActiveSprites();
                this.play.doneButton.setVisible(false);
            }
            // The coordinates are cast to int here, unlike the animal listeners.
            this.play.createFloatingText((int) this.play.camera.getCenterX(), (int) this.play.camera.getCenterY(), "You not have enough coins! ");
        }

        // Dismissed on both branches.
        this.play.dialog.dismiss();
    }
}

/*
 * Handles a tap on a building's picture in the shop and behaves like the building buy control. It
 * checks the price in buildingCosts, then starts either a soil plot (index 0, kept in play.soil)
 * or an animal house (kept in play.cote) at the camera centre and shows Done. If coins are short
 * it cancels a placement already under way.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.view.View;

class BuildingImageClickListener implements android.view.View.OnClickListener {
    final XFramPlay play;
    /**
     * 0 selects the soil plot; 1 and up select house type buildingIndex - 1.
     */
    private final int buildingIndex;

    BuildingImageClickListener(XFramPlay playScene, int i) {
        this.play = playScene;
        this.buildingIndex = i;
    }

    @Override
    public void onClick(View view) {
        // buildingIndex indexes buildingCosts. Index i - 1 picks the cote type and coteRegions
        // entry, so coteRegions[i - 1] must match building i. No coins are deducted here.
        if (GameConfig.coins >= GameConfig.buildingCosts[this.buildingIndex]) {
            // Example: index 1 checks buildingCosts[1] and creates house type 0 from
            // coteRegions.get(0).
            this.play.doneButton.setVisible(true);
            // index 0 is the soil, the others are animal houses
            if(this.buildingIndex == 0)
            	this.play.soil = this.play.createSoilPlot(this.play.gameScene, (int) this.play.camera.getCenterX(), (int) this.play.camera.getCenterY(), this.play.soilRegion);
            else
        		this.play.cote = this.play.createCoteSprite(this.buildingIndex -1, this.play.gameScene, this.play.camera.getCenterX(), this.play.camera.getCenterY(), this.play.coteRegions.get(this.buildingIndex - 1));

        } else {
            // With too few coins, an unfinished placement is cancelled and the Done button hidden.
            if (this.play.doneButton.isVisible()) {
                this.play.hideActiveSprites();
                this.play.doneButton.setVisible(false);
            }
            // The message is shown after any hiding, at the camera centre.
            this.play.createFloatingText((int) this.play.camera.getCenterX(), (int) this.play.camera.getCenterY(), "You not have enough coins! ");
        }

        // The dialog closes whether or not a building was started.
        this.play.dialog.dismiss();
    }
}

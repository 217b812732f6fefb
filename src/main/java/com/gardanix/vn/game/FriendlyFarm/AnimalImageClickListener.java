/*
 * Handles a tap on an animal's picture in the shop, with the same result as its buy control. It
 * checks the coins against the animal's price, picks the texture region for the type, and creates
 * the animal at the camera centre in front of the first house of that type in coteList. With no
 * such house it names the building that is needed, and with too few coins it cancels any placement
 * in progress. All shared state, including the Done button, guide arrow, camera and dialog, comes
 * from the XFramPlay passed in.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.view.View;

import com.gardanix.vn.game.entity.AnimalHouse;
import com.gardanix.vn.game.texture.TextureRegionFactory;

class AnimalImageClickListener implements android.view.View.OnClickListener {

    /**
     * Index used for animalCosts, the region switch and the house-id match.
     */
    private final int animalType;
    final XFramPlay play;

    AnimalImageClickListener(XFramPlay playScene, int a) {
        this.play = playScene;
        this.animalType = a;
    }

    @Override
    public void onClick(View view) {
       
        // animalType indexes animalCosts, and animalType + 1 indexes buildingNames. Coins are only
        // checked here; they are deducted when the animal is dropped into a house.
        if (GameConfig.coins >= GameConfig.animalCosts[this.animalType]) {
            com.welreren.a.c.a.a.c regionForAnimalIcon;
            switch (animalType) {
                // A type that animalCosts accepts but that is not 0 to 3 gets the chicken region.
                // An index outside animalCosts throws before this point.
                default:
                case 0:
                    regionForAnimalIcon = TextureRegionFactory.getSingleInstance().createRegionForChicken(play.V, this.play);
                    break;
                case 1:
                    regionForAnimalIcon = TextureRegionFactory.getSingleInstance().createRegionForPig(play.V, this.play);
                    break;
                case 2:
                    regionForAnimalIcon = TextureRegionFactory.getSingleInstance().createRegionForCow(play.V, this.play);
                    break;
                case 3:
                    regionForAnimalIcon = TextureRegionFactory.getSingleInstance().createRegionForSheep(play.V, this.play);
                    break;
            }
            // Stays false when coteList is empty or holds no house with this id, which leads to
            // the missing-building message.
            boolean placeableGroundFound = false;

            // only the first matching house is used
            for (AnimalHouse house : this.play.coteList) {
                if (house.getId() != this.animalType) continue;
                placeableGroundFound = true;
                this.play.doneButton.setVisible(true);
                // Done is shown before the animal exists, so it is visible in both the guide and
                // normal play.
                this.play.createAnimal(this.animalType, this.play.camera.getCenterX(), this.play.camera.getCenterY(), regionForAnimalIcon);
                if (this.play.isShopOpen) {
                    // Pointing one basket height above the camera centre places the arrow over the
                    // new animal.
                    this.play.moveGuideArrow(this.play.camera.getCenterX(),this.play.camera.getCenterY() -this.play.basketSprite.getHeight());
                    this.play.updateTextLabel("Tap and hold on the chicken,\n then drag it over the cote.");
                }
                break;
            }

            if (!placeableGroundFound) {
                // Example: type 2 with no matching house shows "You need a " followed by
                // buildingNames[3].
                this.play.createFloatingText(this.play.camera.getCenterX(), this.play.camera.getCenterY(), "You need a " + GameConfig.buildingNames[this.animalType + 1] + ".");
            }
        } else {
            // Without enough coins, any placement in progress is cancelled along with the Done
            // button.
            this.play.createFloatingText(this.play.camera.getCenterX(), this.play.camera.getCenterY(), "You not have enough coins!");
            if (this.play.doneButton.isVisible()) {
                this.play.hideActiveSprites();
                this.play.doneButton.setVisible(false);
            }
        }
        
        // The dialog is dismissed on every path.
        this.play.dialog.dismiss();
    }
}

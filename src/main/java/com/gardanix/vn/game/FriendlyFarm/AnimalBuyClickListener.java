/*
 * Handles a tap on an animal's buy control in the shop dialog. If the coins cover the animal's
 * price, it builds that animal's texture region and creates the animal at the camera centre, but
 * only when a house of the matching type is already in the play scene's coteList; otherwise it
 * shows a floating message. All state lives on the shared XFramPlay instance, whose Done button,
 * guide arrow and dialog this listener changes, and the dialog is closed last on every path.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.view.View;

import com.gardanix.vn.game.entity.AnimalHouse;
import com.gardanix.vn.game.texture.TextureRegionFactory;

class AnimalBuyClickListener implements android.view.View.OnClickListener {

    final XFramPlay play;
    /**
     * Animal type index, where 0 to 3 select the chicken, pig, cow and sheep regions below.
     */
    private final int animalType;

    AnimalBuyClickListener(XFramPlay playScene, int a) {
        this.play = playScene;
        this.animalType = a;
    }

    @Override
    public void onClick(View view) {
        // The type indexes animalCosts here and buildingNames at type + 1. The check does not
        // deduct anything; the drop into a house does.
        if (GameConfig.coins >= GameConfig.animalCosts[this.animalType]) {
            com.welreren.a.c.a.a.c regionForAnimalIcon;

            switch (animalType) {
                // Any other type accepted by animalCosts falls back to the chicken region.
                default:
                case 0:
                    regionForAnimalIcon = TextureRegionFactory.getSingleInstance().createRegionForChicken(this.play.V, this.play);
                    break;
                case 1:
                    regionForAnimalIcon = TextureRegionFactory.getSingleInstance().createRegionForPig(this.play.V, this.play);
                    break;
                case 2:
                    regionForAnimalIcon = TextureRegionFactory.getSingleInstance().createRegionForCow(this.play.V, this.play);
                    break;
                case 3:
                    regionForAnimalIcon = TextureRegionFactory.getSingleInstance().createRegionForSheep(this.play.V, this.play);
                    break;
            }
            // Set once a house whose id equals the animal type turns up, and it decides between
            // creating the animal and showing the "You need a" message.
            boolean placeableGroundFound = false;

            // only the first matching house is used
            for (AnimalHouse house : this.play.coteList) {
                if (house.getId() == this.animalType) {
                    placeableGroundFound = true;
                    this.play.doneButton.setVisible(true);

                    // The animal starts at the camera centre with the region chosen above, and the
                    // Done button has been made visible just before.
                    this.play.createAnimal(this.animalType, this.play.camera.getCenterX(), this.play.camera.getCenterY(), regionForAnimalIcon);
                    if (this.play.isShopOpen) {
                        // In the guide the arrow sits one basket height above the camera centre,
                        // which is just over the new animal.
                        this.play.moveGuideArrow(this.play.camera.getCenterX(), this.play.camera.getCenterY() - this.play.basketSprite.getHeight());
                        this.play.updateTextLabel("Tap and hold on the chicken,\n then drag it over the cote.");
                    }
                    break;
                }
            }


            if (!placeableGroundFound) {
                // Example: type 0 with no house of id 0 shows buildingNames[1], the building name
                // one index past the animal type.
                this.play.createFloatingText(this.play.camera.getCenterX(), this.play.camera.getCenterY(), "You need a " + GameConfig.buildingNames[this.animalType + 1] + ".");
            }

        } else {
            // With too few coins, active sprites are hidden and the Done button is dropped if it
            // was shown.
            this.play.createFloatingText(this.play.camera.getCenterX(), this.play.camera.getCenterY(), "You not have enough coins!");
            if (this.play.doneButton.isVisible()) {
                this.play.hideActiveSprites();
                this.play.doneButton.setVisible(false);
            }
        }

        // Runs on all three outcomes: animal created, house missing, or coins short.
        this.play.dialog.dismiss();
    }
}

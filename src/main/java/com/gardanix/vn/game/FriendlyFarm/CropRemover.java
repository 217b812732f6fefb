package com.gardanix.vn.game.FriendlyFarm;

import com.gardanix.vn.game.entity.Crop;

/**
 * Runs on the update thread to remove a harvested crop from layer cropLevel and from play.cropList,
 * then clears its update handlers.
 */
class CropRemover implements Runnable {
    final CropTouchSprite owner;
    private final Crop crop;
    CropRemover(CropTouchSprite croptouchsprite, Crop mycrop) {
        owner = croptouchsprite;
        crop = mycrop;
    }

    @Override
    public void run() {
        owner.play.gameScene.getChild(GameConfig.cropLevel)
                .detachChild(crop);
        owner.play.cropList.remove(crop);
        crop.clearUpdateHandlers();
    }
}

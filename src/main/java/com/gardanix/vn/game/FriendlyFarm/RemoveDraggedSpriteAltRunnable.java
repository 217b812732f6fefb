package com.gardanix.vn.game.FriendlyFarm;

class RemoveDraggedSpriteAltRunnable implements Runnable {

    final XFramPlay play;

    RemoveDraggedSpriteAltRunnable(XFramPlay xFramPlay) {
        this.play = xFramPlay;
    }

    @Override
    public void run() {
        this.play.gameScene.getChild(GameConfig.cropLimit).detachChild(this.play.tileSprite);
        try {
            this.play.tileSprite.clearEntityModifiers();
            this.play.tileSprite.clearUpdateHandlers();
        } catch (Exception e) {
        }
        // Setting tileSprite to null allows the next harvest tap to create a fresh hand sprite.
        this.play.tileSprite = null;
    }
}

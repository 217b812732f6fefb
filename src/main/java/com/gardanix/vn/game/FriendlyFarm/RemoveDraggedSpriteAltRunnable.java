package com.gardanix.vn.game.FriendlyFarm;

class RemoveDraggedSpriteAltRunnable implements Runnable {

    final XFramPlay play;

    RemoveDraggedSpriteAltRunnable(XFramPlay xFramPlay) {
        this.play = xFramPlay;
    }

    @Override
    public void run() {
        this.play.gameScene.getChild(GameConfig.topLevel).detachChild(this.play.handSprite);
        try {
            this.play.handSprite.clearEntityModifiers();
            this.play.handSprite.clearUpdateHandlers();
        } catch (Exception e) {
        }
        // Setting handSprite to null allows the next harvest tap to create a fresh hand sprite.
        this.play.handSprite = null;
    }
}

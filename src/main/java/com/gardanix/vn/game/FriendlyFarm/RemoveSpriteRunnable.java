package com.gardanix.vn.game.FriendlyFarm;

import com.gardanix.vn.game.entity.Plot;

/**
 * Takes a plot's background and the plot itself off the GameConfig.topLevel layer. The crop is
 * not touched.
 */
class RemoveSpriteRunnable implements Runnable {
    final FarmTileSprite farm;
    private final org.anddev.andengine.d.c.b scene;
    private final Plot sprite;

    RemoveSpriteRunnable(FarmTileSprite ftileSprite, org.anddev.andengine.d.c.b s, Plot xF) {
        this.farm = ftileSprite;
        this.scene = s;
        this.sprite = xF;
    }

    @Override
    public void run() {
        // Both detaches share one try, so if the first one throws, the plot stays attached.
        try {
            this.scene.getChild(GameConfig.topLevel).detachChild(this.sprite.getBg());
            this.scene.getChild(GameConfig.topLevel).detachChild(this.sprite);
        } catch (Exception e) {
        	
        }
    }
}

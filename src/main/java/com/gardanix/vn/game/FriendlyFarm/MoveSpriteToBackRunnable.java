/*
 * Holds a plot, the scene and the tile sprite whose play is refreshed. run detaches each entity
 * from topLevel before attaching it to its target layer, and ignores attach exceptions. A failed
 * attach leaves that entity detached, and run still goes on to refreshScreen.
 */
package com.gardanix.vn.game.FriendlyFarm;

import com.gardanix.vn.game.entity.Plot;

/**
 * Reverses MoveSpriteToFrontRunnable. Plot and background go back to GameConfig.soilLevel, and
 * the crop goes to GameConfig.cropLevel.
 */
class MoveSpriteToBackRunnable implements Runnable {
    final FarmTileSprite farm;
    private final org.anddev.andengine.d.c.b scene;
    private final Plot sprite;


    MoveSpriteToBackRunnable(FarmTileSprite ftileSprite, org.anddev.andengine.d.c.b s, Plot xF) {
        this.farm = ftileSprite;
        this.scene = s;
        this.sprite = xF;
    }

    @Override
    public void run() {
     
        this.scene.getChild(GameConfig.topLevel).detachChild(this.sprite);
        try {
            this.scene.getChild(GameConfig.soilLevel).attachChild(this.sprite);
        } catch (Exception e) {
        }

        this.scene.getChild(GameConfig.topLevel).detachChild(this.sprite.getBg());
        try {
            this.scene.getChild(GameConfig.soilLevel).attachChild(this.sprite.getBg());
        } catch (Exception e) {
        	
        }

        // A plot without a crop only moves itself and its background.
        if (this.sprite.getCrop() != null) {
            this.scene.getChild(GameConfig.topLevel).detachChild(this.sprite.getCrop());
            try {
                this.scene.getChild(GameConfig.cropLevel).attachChild(this.sprite.getCrop());
            } catch (Exception e) {
            	
            }
        }
        // The refresh runs once, after every layer move.
        this.farm.play.refreshScreen();
      
    }
}

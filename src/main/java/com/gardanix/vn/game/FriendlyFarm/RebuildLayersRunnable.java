package com.gardanix.vn.game.FriendlyFarm;

import com.gardanix.vn.game.entity.Plot;

import java.util.Collections;

class RebuildLayersRunnable implements Runnable {

    final XFramPlay play;

    RebuildLayersRunnable(XFramPlay xFramPlay) {
        this.play = xFramPlay;
    }

    @Override
    public void run() {
    	
    	// Sorting first fixes the attach order, and so the draw order, of the plots.
    	Collections.sort(this.play.plotList, new TileYComparator(this.play));

    	// Both layers are emptied and refilled from plots. Each crop goes to cropLevel, and each
    	// plot and then its background go to soilLevel.
    	this.play.gameScene.getChild(GameConfig.cropLevel).detachChildren();
    	this.play.gameScene.getChild(GameConfig.soilLevel).detachChildren();

    	for(Plot tile : this.play.plotList)
    	{
    		if(tile.getCrop() != null)
    			this.play.gameScene.getChild(GameConfig.cropLevel).attachChild(tile.getCrop());
    		this.play.gameScene.getChild(GameConfig.soilLevel).attachChild(tile);
    		this.play.gameScene.getChild(GameConfig.soilLevel).attachChild(tile.getBg());
    	}
    }
}

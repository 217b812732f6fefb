package com.gardanix.vn.game.FriendlyFarm;

import com.gardanix.vn.game.entity.Plot;

/**
 * Does the same moves as MoveSpriteToBackRunnable: plot and background to GameConfig.soilLevel,
 * crop to GameConfig.cropLevel, then a screen refresh.
 */
class MoveSpriteToBackAltRunnable implements Runnable {
	final FarmTileSprite farm;
	private final org.anddev.andengine.d.c.b scene;
	private final Plot sprite;

	MoveSpriteToBackAltRunnable(FarmTileSprite ftileSprite, org.anddev.andengine.d.c.b s, Plot xF) {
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
			// do nothing
		}

		this.scene.getChild(GameConfig.topLevel).detachChild(this.sprite.getBg());
		try {
			this.scene.getChild(GameConfig.soilLevel).attachChild(this.sprite.getBg());
		} catch (Exception e) { 
			// do nothing
		}

		// A plot with no crop moves only itself and its background.
		if (this.sprite.getCrop() != null) {
			this.scene.getChild(GameConfig.topLevel).detachChild(this.sprite.getCrop());
			try {
				this.scene.getChild(GameConfig.cropLevel).attachChild(this.sprite.getCrop());
			} catch (Exception e) { 
				// do nothing
			}
		}
	
		this.farm.play.refreshScreen();
	}
}

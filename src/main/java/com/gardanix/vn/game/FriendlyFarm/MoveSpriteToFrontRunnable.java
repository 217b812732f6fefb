package com.gardanix.vn.game.FriendlyFarm;

import com.gardanix.vn.game.entity.Plot;

/**
 * Moves a plot, its background and any crop off their usual layers onto the GameConfig.topLevel
 * layer. Attach failures are swallowed, so the entity is then left detached.
 */
class MoveSpriteToFrontRunnable implements Runnable {
	final FarmTileSprite farm;
	private final org.anddev.andengine.d.c.b scene;
	private final Plot sprite;

	MoveSpriteToFrontRunnable(FarmTileSprite ftileSprite, org.anddev.andengine.d.c.b s, Plot xF) {
		this.farm = ftileSprite;
		this.scene = s;
		this.sprite = xF;
	}

	@Override
	public void run() {

		this.scene.getChild(GameConfig.soilLevel).detachChild(this.sprite);
		try {
			this.scene.getChild(GameConfig.topLevel).attachChild(this.sprite);
		} catch (Exception e) {
			//do nothing
		}

		this.scene.getChild(GameConfig.soilLevel).detachChild(this.sprite.getBg());
		try {
			this.scene.getChild(GameConfig.topLevel).attachChild(this.sprite.getBg());
		} catch (Exception e) {
			//do nothing
		}

		// A plot without a crop moves only itself and its background.
		if (this.sprite.getCrop() != null) {
			this.scene.getChild(GameConfig.cropLevel).detachChild(this.sprite.getCrop());
			try {
				this.scene.getChild(GameConfig.topLevel).attachChild(this.sprite.getCrop());
			} catch (Exception e) {
				//do nothing
			}
		}

	}
}

package com.gardanix.vn.game.FriendlyFarm;

import com.gardanix.vn.game.entity.AnimalHouse;

class DetachCropTask implements Runnable {
	final DraggableItemSprite owner;
	private final org.anddev.andengine.d.c.b scene;
	private final AnimalHouse sprite;

	DetachCropTask(DraggableItemSprite owner, org.anddev.andengine.d.c.b scene, AnimalHouse sprite) {
		this.owner = owner;
		this.scene = scene;
		this.sprite = sprite;
	}

	@Override
	public void run() {
		try {
			scene.getChild(GameConfig.cropLimit).detachChild(sprite);
			scene.getChild(GameConfig.maxLevel).detachChild(sprite);
			scene.getChild(GameConfig.maxLevel).attachChild(sprite);
		} catch (Exception e) {

		}

	}
}

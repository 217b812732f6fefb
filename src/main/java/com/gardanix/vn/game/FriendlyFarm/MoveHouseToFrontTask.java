package com.gardanix.vn.game.FriendlyFarm;

import com.gardanix.vn.game.entity.Animal;
import com.gardanix.vn.game.entity.AnimalHouse;

import java.util.ArrayList;

class MoveHouseToFrontTask implements Runnable {
	final AnimalHouseSprite owner;
	private final org.anddev.andengine.d.c.b scene;
	private final AnimalHouse sprite;

	MoveHouseToFrontTask(AnimalHouseSprite owner, AnimalHouse sprite, org.anddev.andengine.d.c.b scene) {
		this.owner = owner;
		this.sprite = sprite;
		this.scene = scene;
	}

	@Override
	public void run() {
		if (sprite.isVisible()) {
			scene.getChild(GameConfig.maxLevel).detachChild(sprite);
			try {
				scene.getChild(GameConfig.cropLimit).attachChild(sprite);
			} catch (Exception e) {

			}
			for (Animal ani : (ArrayList<Animal>) sprite.getListAni()) {
				scene.getChild(GameConfig.nextLevel).detachChild(ani);
				scene.getChild(GameConfig.nextLevel).detachChild(ani.getStatus());
				try {
					scene.getChild(GameConfig.cropLimit).attachChild(ani);
					scene.getChild(GameConfig.cropLimit).attachChild(ani.getStatus());
				} catch (Exception e) {

				}
			}
		}
	}
}

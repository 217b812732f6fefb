/*
 * Moves an animal house from the topLevel child of scene back to coteLevel, and moves each of its
 * animals, with their status sprites, back to animalLevel. It does the reverse of
 * MoveHouseToFrontTask.
 */
package com.gardanix.vn.game.FriendlyFarm;

import com.gardanix.vn.game.entity.Animal;
import com.gardanix.vn.game.entity.AnimalHouse;

class MoveHouseToBackTask implements Runnable {
	final AnimalHouseSprite owner;
	private final org.anddev.andengine.d.c.b scene;
	private final AnimalHouse sprite;

	MoveHouseToBackTask(AnimalHouseSprite owner, org.anddev.andengine.d.c.b scene, AnimalHouse sprite) {
		this.owner = owner;
		this.scene = scene;
		this.sprite = sprite;
	}

	@Override
	public void run() {
		// The house is detached from topLevel before it is attached, so it is never a child of
		// both layers.
		scene.getChild(GameConfig.topLevel).detachChild(sprite);
		try {
			// A failed attach is ignored and the loop still runs, so the animals move even when
			// the house did not.
			scene.getChild(GameConfig.coteLevel).attachChild(sprite);
		} catch (Exception e) {

		}
		// Each animal and its status sprite are handled together, so the two change layers as a
		// pair.
		for (Animal ani : sprite.getListAni()) {
			scene.getChild(GameConfig.topLevel).detachChild(ani);
			scene.getChild(GameConfig.topLevel).detachChild(ani.getStatus());
			try {
				scene.getChild(GameConfig.animalLevel).attachChild(ani);
				scene.getChild(GameConfig.animalLevel).attachChild(ani.getStatus());
			} catch (Exception e) {

			}

		}
	}
}

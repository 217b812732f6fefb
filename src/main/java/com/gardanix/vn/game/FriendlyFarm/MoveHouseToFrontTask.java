/*
 * Lifts a visible animal house from the coteLevel child of scene onto topLevel. Each of its
 * animals and their status sprites move from animalLevel onto topLevel with it. It does the
 * reverse of MoveHouseToBackTask.
 */
package com.gardanix.vn.game.FriendlyFarm;

import com.gardanix.vn.game.entity.Animal;
import com.gardanix.vn.game.entity.AnimalHouse;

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
		// A hidden house is left where it is, and so are its animals.
		if (sprite.isVisible()) {
			scene.getChild(GameConfig.coteLevel).detachChild(sprite);
			try {
				scene.getChild(GameConfig.topLevel).attachChild(sprite);
			} catch (Exception e) {

			}
			for (Animal ani : sprite.getListAni()) {
				// Each status sprite goes with its animal, so both end up on topLevel together.
				scene.getChild(GameConfig.animalLevel).detachChild(ani);
				scene.getChild(GameConfig.animalLevel).detachChild(ani.getStatus());
				try {
					scene.getChild(GameConfig.topLevel).attachChild(ani);
					scene.getChild(GameConfig.topLevel).attachChild(ani.getStatus());
				} catch (Exception e) {

				}
			}
		}
	}
}

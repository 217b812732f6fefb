/*
 * Puts an animal house into the coteLevel child of scene, whether it was in topLevel, coteLevel or
 * neither.
 */
package com.gardanix.vn.game.FriendlyFarm;

import com.gardanix.vn.game.entity.AnimalHouse;

class PlaceHouseTask implements Runnable {
	final AnimalHouseSprite owner;
	private final org.anddev.andengine.d.c.b scene;
	private final AnimalHouse sprite;

	PlaceHouseTask(AnimalHouseSprite owner, org.anddev.andengine.d.c.b scene, AnimalHouse sprite) {
		this.owner = owner;
		this.scene = scene;
		this.sprite = sprite;
	}

	@Override
	public void run() {
		try {
			// Detaching from both layers first means the attach below leaves the house in
			// coteLevel exactly once; any failure skips the remaining steps.
			scene.getChild(GameConfig.topLevel).detachChild(sprite);
			scene.getChild(GameConfig.coteLevel).detachChild(sprite);
			scene.getChild(GameConfig.coteLevel).attachChild(sprite);
		} catch (Exception e) {

		}

	}
}

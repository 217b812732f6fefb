/*
 * Drag handler for the collecting hand. ACTION_DOWN records the grab offset, ACTION_MOVE moves the
 * hand and turns each ready animal under the finger into goods, and ACTION_UP checks the guide's
 * egg step. It reads coteList and adds to play.goodsList. It also sets eggsCollected, which
 * AnimalHouseSprite and FeedSprite check before acting on a release.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.view.MotionEvent;

import com.gardanix.vn.game.entity.Animal;
import com.gardanix.vn.game.entity.AnimalHouse;
import com.gardanix.vn.game.entity.Goods;

import java.util.List;

import org.anddev.andengine.f.a.a_2;

/**
 * The hand shown by tapping an animal whose product is ready. Dragging it over ready animals
 * collects their products into the goods list.
 */
class HandSprite extends org.anddev.andengine.d.e.d {
	final XFramPlay play;
	boolean touching = false;
	float offsetX = 0;
	float offsetY = 0;

	HandSprite(XFramPlay xFramPlay, float pX, float pY,
			org.anddev.andengine.opengl.c.c.b_2 pTextureRegion) {
		super(pX, pY, pTextureRegion);
		play = xFramPlay;
	}

	@Override
	public boolean onAreaTouched(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		switch (pSceneTouchEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The grab offset keeps the hand from jumping under the finger.
			offsetX = pSceneTouchEvent.getX() - getX();
			offsetY = pSceneTouchEvent.getY() - getY();
			touching = true;
			break;
		case MotionEvent.ACTION_UP:
			touching = false;
			if (!play.isShopOpen)
				break;
			// In the guide the eggs are in once no animal holds a product. The arrow points at
			// Done only once the guide has asked for the eggs, so an early collection does not
			// cut the crop steps short.
			boolean collectedAll = true;
			// Any animal still holding a product counts here, not only chickens, unlike the
			// feeding check.
			for (AnimalHouse house : play.coteList)
				for (Animal ani : house.getListAni())
					if (ani.getHarv())
						collectedAll = false;
			if (collectedAll) {
				play.eggsCollected = true;
				if (play.eggHintShown) {
					play.doneButton.setVisible(true);
					play.moveGuideArrow(play.doneButton.getX(),
							play.doneButton.getY() - play.arrowSprite.getHeight());
					play.updateTextLabel("Click Done!");
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			setPosition(pSceneTouchEvent.getX() - offsetX,
					pSceneTouchEvent.getY() - offsetY);
			for (AnimalHouse house : play.coteList)
				for (Animal ani : house.getListAni())
					if (ani.getHarv()
							&& ani.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
						// Each product adds 2 units to the animal's type-1 goods entry, as the
						// basket does for crops; a new entry starts with 2.
						boolean found = false;
						// Example: moving over two ready chickens creates entry (1, 0, 2) and then
						// adds 2 more to it, so a single entry holds 4.
						for (Goods goods : (List<Goods>) play.goodsList)
							if (goods.getType() == 1 && goods.getId() == ani.getId()) {
								goods.setAddCount(2);
								found = true;
								break;
							}
						if (!found)
							play.goodsList.add(new Goods(1, ani.getId(), 2));
						// Collecting leaves the animal hungry, so later moves do not collect it
						// twice.
						ani.setHarv(false);
					}
			break;
		}
		// The hand counts every touch on it as handled.
		return true;
	}
}

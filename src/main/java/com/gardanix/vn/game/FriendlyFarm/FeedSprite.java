/*
 * Drag handler for the feed. ACTION_DOWN records the grab offset, ACTION_MOVE moves the sprite and
 * feeds every hungry animal of the same type under the finger, and ACTION_UP checks the guide's
 * feeding step. It reads and changes XFramPlay's coteList, editMode, isShopOpen, eggsCollected and
 * chickensFed, and GameConfig.coins.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.view.MotionEvent;

import com.gardanix.vn.game.entity.Animal;
import com.gardanix.vn.game.entity.AnimalHouse;
import org.anddev.andengine.f.a.a_2;

/**
 * The feed picked in the feed tab. Dragging it over a hungry animal of its type feeds it, at the
 * feed's cost in feedCosts.
 */
class FeedSprite extends org.anddev.andengine.d.e.a {
	final XFramPlay play;
	/**
	 * Feed type; an animal is fed only when its id equals this, and it indexes feedCosts.
	 */
	private final int type;
	boolean dragging = false;
	float offsetX = 0;
	float offsetY = 0;

	FeedSprite(XFramPlay xFramPlay, float pX, float pY,
			org.anddev.andengine.opengl.c.c.d pTextureRegion, int pType) {
		super(pX, pY, pTextureRegion);
		play = xFramPlay;
		type = pType;
	}

	@Override
	public boolean onAreaTouched(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		switch (pSceneTouchEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The grab offset keeps the feed from jumping under the finger.
			offsetX = pSceneTouchEvent.getX() - getX();
			offsetY = pSceneTouchEvent.getY() - getY();
			dragging = true;
			break;
		case MotionEvent.ACTION_UP:
			dragging = false;
			// In the guide, once the eggs are in and no chicken is hungry, the arrow points at
			// Done.
			if (!play.isShopOpen || !play.eggsCollected)
				break;
			// Only chickens (id 0) count for the guide step, whatever the feed type.
			boolean fedAll = true;
			for (AnimalHouse house : play.coteList)
				for (Animal ani : house.getListAni())
					if (ani.getId() == 0 && ani.getHungry())
						fedAll = false;
			if (fedAll) {
				play.chickensFed = true;
				play.doneButton.setVisible(true);
				play.moveGuideArrow(play.doneButton.getX(),
						play.doneButton.getY() - play.arrowSprite.getHeight());
				play.updateTextLabel("Click Done!");
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Once the feed is hidden for lack of coins, further moves do nothing.
			if (!isVisible()) {
				break;
			}
			setPosition(pSceneTouchEvent.getX() - offsetX,
					pSceneTouchEvent.getY() - offsetY);
			for (AnimalHouse house : play.coteList)
				for (Animal ani : house.getListAni())
					if (ani.getId() == type && ani.getHungry()
							&& ani.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
						// In edit mode nothing is charged, and the coins message still shows when
						// coins are short. Example: cost 5 with 12 coins and three hungry animals
						// under the finger feeds two, leaving 2 coins, then shows the message for
						// the third.
						if (!play.editMode && GameConfig.feedCosts[type] <= GameConfig.coins) {
							// Feeding clears hungry, so later moves over the same animal do not
							// charge again.
							play.createFloatingText(ani.getX(), ani.getY(),
									"-" + GameConfig.feedCosts[type] + "Coin");
							ani.setHungry(false);
							GameConfig.coins -= GameConfig.feedCosts[type];
						} else if (GameConfig.feedCosts[type] > GameConfig.coins) {
							// Not enough coins: hide the Done button and this feed, which ends
							// the drag.
							if (play.doneButton.isVisible()) {
								play.hideActiveSprites();
								play.doneButton.setVisible(false);
							}
							play.createFloatingText(play.camera.getCenterX(),
									play.camera.getCenterY(), "You not have enough coins!");
							setVisible(false);
							// Returning here stops the scan of the remaining animals.
							return true;
						}
					}
			break;
		}
		return true;
	}
}

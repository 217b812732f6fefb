/*
 * Adds touch handling to AnimalHouse through a three-step gesture. ACTION_DOWN records the grab
 * offset and start point and may begin a drag, ACTION_MOVE either drags the house with its animals
 * or pans the camera, and ACTION_UP commits or reverts the placement. Layer changes are posted
 * with runOnUpdateThread as MoveHouseToFrontTask, PlaceHouseTask and MoveHouseToBackTask rather
 * than done inside the touch callback. The house shares XFramPlay's editMode, isShopOpen,
 * eggsCollected, coteList, spriteList and camera, and GameConfig.coins, with the rest of the game.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.util.Log;
import android.view.MotionEvent;

import com.gardanix.vn.game.entity.Animal;
import com.gardanix.vn.game.entity.AnimalHouse;
import org.anddev.andengine.f.a.a_2;

/**
 * An animal house that can be dragged in edit mode or while newly placed (getMove). Its animals
 * move with it; a touch that isn't dragging it pans the camera.
 */
class AnimalHouseSprite extends AnimalHouse {

	final XFramPlay game;
	/**
	 * Set by a qualifying ACTION_DOWN; ACTION_MOVE drags only while it is set, and a counted
	 * ACTION_UP clears it.
	 */
	boolean dragging = false;
	/**
	 * offsetX and offsetY hold the touch point relative to the house's corner at ACTION_DOWN, so
	 * startX - offsetX is the house's x when the drag began.
	 */
	float offsetX = 0;
	float offsetY = 0;
	/**
	 * startX and startY are the touch position at ACTION_DOWN, used both to restore the house and
	 * as the origin for camera panning.
	 */
	float startX = 0;
	float startY = 0;
	/**
	 * Handed to the three layer tasks and not otherwise used in this class.
	 */
	private final org.anddev.andengine.d.c.b scene;

	AnimalHouseSprite(XFramPlay xFramPlay,
			int id, float pX, float pY,
			com.welreren.a.c.a.a.a pTextureRegion,
			org.anddev.andengine.d.c.b pScene) {
		super(id, pX, pY, pTextureRegion);
		game = xFramPlay;
		scene = pScene;
	}

	@Override
	public boolean onAreaTouched(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		switch (pSceneTouchEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Example: a touch at (150, 90) on a house at (100, 60) gives offsets (50, 30), and
			// start minus offset later restores (100, 60).
			offsetX = pSceneTouchEvent.getX() - getX();
			offsetY = pSceneTouchEvent.getY() - getY();
			startX = pSceneTouchEvent.getX();
			startY = pSceneTouchEvent.getY();
			// A drag starts only for a visible house listed in coteList, and only in edit mode
			// or while getMove() holds.
			if ((game.editMode || getMove())
					&& game.coteList
							.contains(AnimalHouseSprite.this)
					&& isVisible()) {
				// A touch that fails the check leaves dragging false, so ACTION_MOVE pans the
				// camera instead.
				dragging = true;
				game
						.runOnUpdateThread(new MoveHouseToFrontTask(
								this, AnimalHouseSprite.this,
								scene));
			}
			break;
		case MotionEvent.ACTION_UP:
			// The release is ignored while the shop is open or the eggs are uncollected, and
			// dragging then stays set.
			if (dragging && !game.isShopOpen && game.eggsCollected) {
				dragging = false;
				if (getMove()) {
					// A new placement commits only if the house overlaps no collision shape but
					// itself. Committing clears the move flag and charges buildingCosts[getId() +
					// 1], so id 0 pays buildingCosts[1].
					boolean doneMove = true;
					// spriteList may include this house itself, hence the sa != this test.
					for (org.anddev.andengine.d.d.c sa : game.spriteList) {
						if (collidesWith(sa) && sa != this) {
							Log.e("Coli", "True");
							doneMove = false;
							break;
						}
					}
					if (doneMove) {
						Log.e("Add", "True");
						setMove(false);
						game
								.runOnUpdateThread(new PlaceHouseTask(
										this, scene,
										AnimalHouseSprite.this));
						game
								.createFloatingText(
										getX(),
										getY(),
										"-"
												+ GameConfig.buildingCosts[getId() + 1]
												+ "Coin");
						// The price is charged at this drop, not when the house was picked in the
						// shop.
						GameConfig.coins -= GameConfig.buildingCosts[getId() + 1];
					}
				} else if (game.editMode) {
					for (org.anddev.andengine.d.d.c sa : game.spriteList) {
						// Allowed x runs from -(bgW - baseW)/2 to baseW + (bgW - baseW)/2. For
						// example, bg 1200 and base 800 give -200 to 1000, and y works the same
						// way. With no collision shapes the loop never runs, so no bounds check
						// happens.
						if ((!collidesWith(sa) || sa == this)
								&& !(getX()
										+ getWidth() > GameConfig.baseWidth
										+ (game.backgroundRegion.getWidth() - GameConfig.baseWidth) / 2.0F)
								&& !(getX() < -(game.backgroundRegion
										.getWidth() - GameConfig.baseWidth) / 2.0F)
								&& !(getY()
										+ getHeight() > GameConfig.baseHeight
										+ (game.backgroundRegion.getHeight() - GameConfig.baseHeight) / 2.0F)
								&& !(getY() < -(game.backgroundRegion
										.getHeight() - GameConfig.baseHeight) / 2.0F)) {
							continue;
						}

						// Overlapping another item or outside the map: move back to the drag start
						float offx = startX - offsetX - getX();
						float offy = startY - offsetY - getY();
						setPosition(startX - offsetX, startY - offsetY);
						Log.e("X=", "" + offx);
						Log.e("Y=", "" + offy);
						// Animals shift by the same delta so they keep their place relative to the
						// house.
						for (Animal ani : getListAni()) {
							ani.setPosition(ani.getX() + offx, ani
									.getY()
									+ offy);
						}
						// The first failing item decides, and later items are not checked.
						break;
					}
					// Runs after either outcome, whether the house stayed or moved back.
					game
							.runOnUpdateThread(new MoveHouseToBackTask(this,
									scene, AnimalHouseSprite.this));
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// While the shop is open, move events neither drag nor pan.
			if (!game.isShopOpen) {
				if ((dragging && getMove())
						|| (dragging && game.editMode)) {
					// The deltas must be taken before setPosition, since they measure from the old
					// position.
					float offx = pSceneTouchEvent.getX()
							- offsetX - getX();
					float offy = pSceneTouchEvent.getY()
							- offsetY - getY();
					setPosition(pSceneTouchEvent.getX() - offsetX,
							pSceneTouchEvent.getY() - offsetY);
					Log.e("X=", "" + offx);
					Log.e("Y=", "" + offy);
					for (Animal ani : getListAni()) {
						ani.setPosition(ani.getX() + offx, ani
								.getY()
								+ offy);
					}
					// Edge scroll moves the camera 2 units per move event, but only while the
					// house is past that view edge and further out than its drag start in that
					// direction.
					if (getY() < game.camera.getCenterY()
							- GameConfig.scaleHeight / 2.0F
							&& getY() < startY - offsetY) {
						game.camera
								.offsetCenter(0, -2);
					}
					if (getY() + getHeight() > game.camera
							.getCenterY()
							+ GameConfig.scaleHeight / 2.0F
							&& getY() > startY - offsetY) {
						game.camera
								.offsetCenter(0, 2);
					}
					if (getX() < game.camera.getCenterX()
							- GameConfig.scaleWidth / 2.0F
							&& getX() < startX - offsetX) {
						game.camera
								.offsetCenter(-2, 0);
					}
					if (getX() + getWidth() > game.camera
							.getCenterX()
							+ GameConfig.scaleWidth / 2.0F
							&& getX() > startX - offsetX) {
						game.camera
								.offsetCenter(2, 0);
					}

				} else {
					// Dividing by the zoom keeps the pan matched to finger movement at any zoom
					// level.
					float zoom = game.camera
							.getZoomFactor();
					// Example: a finger 100 units right of its touch-down point at zoom 2 shifts
					// the centre 50 units left.
					game.camera.offsetCenter(
							-(pSceneTouchEvent.getX() - startX) / zoom,
							-(pSceneTouchEvent.getY() - startY) / zoom);
				}
			}
			break;
		}
		// Every touch on the house counts as handled.
		return true;
	}
}

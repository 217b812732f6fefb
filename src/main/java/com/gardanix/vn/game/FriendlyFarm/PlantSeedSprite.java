/*
 * A draggable seed icon: while it is dragged, each empty plot under the finger gets the selected
 * crop, at 90% of the crop's cost. On touch down it records the finger's offset from the sprite,
 * so moves keep the same grip. On release it updates the guide text and arrow, depending on
 * whether every plot is planted.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.view.MotionEvent;

import com.gardanix.vn.game.entity.Plot;
import org.anddev.andengine.f.a.a_2;

class PlantSeedSprite extends org.anddev.andengine.d.e.a {
	final XFramPlay game;
	boolean dragging = false;
	float offsetX = 0;
	float offsetY = 0;
	float startX = 0;
	float startY = 0;

	PlantSeedSprite(XFramPlay xFramPlay, float pX, float pY,
			org.anddev.andengine.opengl.c.c.d pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.game = xFramPlay;
	}

	@Override
	public boolean onAreaTouched(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		switch (pSceneTouchEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			offsetX = pSceneTouchEvent.getX() - getX();
			offsetY = pSceneTouchEvent.getY() - getY();
			startX = pSceneTouchEvent.getX();
			startY = pSceneTouchEvent.getY();
			dragging = true;
			break;
		case MotionEvent.ACTION_UP:
			if (dragging)
				dragging = false;

			// Release changes the guide only while isShopOpen is set. The arrow moves above Done
			// only when every plot reports getIsPlant, and an empty plotList also counts as fully
			// planted.
			if (!game.isShopOpen)
				break;

			boolean plantAll = true;
			for (Plot plot : game.plotList)
				if (!plot.getIsPlant())
					plantAll = false;
			if (plantAll) {
				game.arrowSprite
						.setPosition(game.doneButton.getX(), game.doneButton
								.getY()
								- game.arrowSprite.getHeight());
				game.updateTextLabel("Click Done! ");
			} else {
				game.updateTextLabel("You need\nplant seed in all soils.");
			}

			break;

		case MotionEvent.ACTION_MOVE:
			// The not-enough-coins branch below hides this sprite, so any further moves in that
			// gesture neither move it nor plant.
			if (!isVisible()) {
				break;
			}
			setPosition(pSceneTouchEvent.getX() - offsetX,
					pSceneTouchEvent.getY() - offsetY);
			for (Plot plot : game.plotList)
				if (plot.contains(pSceneTouchEvent.getX(), pSceneTouchEvent
						.getY())) {
					// The price is cropCosts[cropIndex] * 90 / 100, so a cost of 50 charges 45
					// coins. Planting needs an empty plot, edit mode off, and coins of at least
					// that price.
					if (!plot.getIsPlant() && !game.editMode
							&& GameConfig.cropCosts[game.cropIndex] * 90 / 100 <= GameConfig.coins) {

						// The price text and the crop sprite share the same position. For x, one
						// fifth of the crop region's width is centred within the soil2 width. For
						// y, it starts half a crop height above the plot, then adds half of (twice
						// the soil height minus the crop height).
						game
								.createFloatingText(
										plot.getX()
												+ (game.soil2Region
														.getWidth() - game.cropRegions
														.get(game.cropIndex)
														.getWidth() / 5) / 2,
										(int) (plot.getY()
												- game.cropRegions
														.get(game.cropIndex)
														.getHeight()
												/ 2 + (game.soil2Region
												.getHeight() * 2 - game.cropRegions
												.get(game.cropIndex)
												.getHeight()) / 2),
										"-" + GameConfig.cropCosts[game.cropIndex] * 90 / 100
												+ "Coin");

						plot
								.setCrop(game
										.createCropSprite(
												game.gameScene,
												plot
														.getX()
														+ (game.soil2Region
																.getWidth() - game.cropRegions
																.get(game.cropIndex)
																.getWidth() / 5) / 2,
												(int) (plot
														.getY()
														- game.cropRegions
																.get(game.cropIndex)
																.getHeight()
														/ 2 + (game.soil2Region
														.getHeight() * 2 - game.cropRegions
														.get(game.cropIndex)
														.getHeight()) / 2),
												game.cropIndex, game.cropRegions
														.get(game.cropIndex)
														.clone()));
						game.refreshScreen();

						// The plot is marked as planted before the charge, so later moves over the
						// same plot skip it and charge only once.
						plot.setIsPlant(true);

						GameConfig.coins -= GameConfig.cropCosts[game.cropIndex] * 90 / 100;

					} else if (GameConfig.cropCosts[game.cropIndex] * 90 / 100 > GameConfig.coins
							&& !plot.getIsPlant()) {
						// When coins fall short over an empty plot, Done is hidden, a warning
						// appears at the camera centre, and the sprite hides itself, which ends
						// planting for this drag.
						if (game.doneButton.isVisible()) {
							game.hideActiveSprites();
							game.doneButton
									.setVisible(false);
						}
						game.createFloatingText(game.camera.getCenterX(), game.camera
								.getCenterY(), "You not have enough coins!");
						setVisible(false);
					}

				}

			break;
		}
		return true;
	}
}

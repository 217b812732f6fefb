/*
 * Handles touches on one farm plot sprite and shares state with XFramPlay: its dragging flag,
 * plotList, spriteList, camera and overlay sprites. On press, a touch counts only where
 * play.soilMask holds 1 at the touch offset. It then either grabs the plot for dragging in edit or
 * move mode, or acts on the crop: tile index 4 shows the basket, an empty plot opens the seed
 * shop, and another planted tile shows a timer. Moving drags the grabbed plot and pans the camera
 * near screen edges. Release settles the drag, undoing, removing or paying for it.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.util.Log;
import android.view.MotionEvent;

import com.gardanix.vn.game.entity.Plot;

import org.anddev.andengine.f.a.a_2;

class FarmTileSprite extends Plot {
	final XFramPlay play;
	/**
	 * Touch point relative to the plot's top-left at press, kept so the plot does not jump under
	 * the finger while dragged.
	 */
	float offsetX2 = 0;
	float offsetY2 = 0;
	/**
	 * Press position; lastTouchX - offsetX2 gives the plot's x when the drag began, used to
	 * restore it and to tell the drag direction.
	 */
	float lastTouchX = 0;
	float lastTouchY = 0;
	private final org.anddev.andengine.d.c.b scene;

	FarmTileSprite(XFramPlay play, float pX, float pY, com.welreren.a.c.a.a.a pTextureRegion,
			org.anddev.andengine.d.c.b scene) {
		super(pX, pY, pTextureRegion);
		this.play = play;
		this.scene = scene;
	}

	@Override
	public boolean onAreaTouched(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
					&& (!play.basketSprite.isVisible()) && !play.plantSeedSprite.isVisible()) {

				// Offsets are truncated to ints to index the mask: plot at x 100, touch at 130.7
				// gives pX 30.
				int pX = (int) (pSceneTouchEvent.getX() - this.getX());
				int pY = (int) (pSceneTouchEvent.getY() - this.getY());

				Log.e("L=", play.soilMask.length + "S=" + play.soilMask[0].length);

				// Keeps both indexes inside soilMask, which is indexed [x][y].
				if (pX >= 0 && pY >= 0 && pX < play.soilMask.length && pY < play.soilMask[0].length) {

					if (play.soilMask[pX][pY] == 1) {
						offsetX2 = pSceneTouchEvent.getX() - this.getX();
						offsetY2 = pSceneTouchEvent.getY() - this.getY();
						lastTouchX = pSceneTouchEvent.getX();
						lastTouchY = pSceneTouchEvent.getY();
						Log.e("X1", "=" + offsetX2 + "Y1=" + offsetY2);

						if ((play.editMode || this.getMove()) && play.plotList.contains(this) && isVisible()) {
							play.dragging = true;
							this.setIsGrabbed(true);
							// The reorder is queued on the engine's update thread rather than done
							// inside the touch callback.
							play.runOnUpdateThread(new MoveSpriteToFrontRunnable(this, scene, this));
						} else {
							if (this.getIsPlant() && this.getCrop().getCurrentTileIndex() == 4) {
								play.hideActiveSprites();
								if (play.isShopOpen) {
									play.updateTextLabel("Tap and hold on the basket,"
											+ "\n then drag it across all soils.");
								}

								play.basketSprite.setVisible(true);
								play.basketSprite.setPosition(pSceneTouchEvent.getX()
										- (play.basketSprite.getWidth() / 2), pSceneTouchEvent.getY()
										- (play.basketSprite.getHeight() / 2));
								if (play.isShopOpen)
									play.moveGuideArrow(pSceneTouchEvent.getX() - (play.arrowSprite.getWidth() / 2),
											pSceneTouchEvent.getY() - (play.arrowSprite.getHeight()));

							} else if (!this.getIsPlant() && !this.getMove() && !play.editMode) {
								play.hideActiveSprites();
								play.plantSeedSprite.setPosition(
										pSceneTouchEvent.getX() - (play.plantSeedSprite.getWidth() / 2f),
										pSceneTouchEvent.getY() - (play.plantSeedSprite.getHeight() / 2f));
								if (play.isShopOpen)
									play.moveGuideArrow(
											play.plantSeedSprite.getX(),
											play.plantSeedSprite.getY()
													- play.arrowSprite.getHeight());

								play.runOnUiThread(new OpenSeedShopRunnable(this));

							} else if (this.getIsPlant() && this.getCrop().getCurrentTileIndex() != 4) {
								// The timer sits half a plot width left of the plot and gets
								// getTimeCrop() plus getTime() of the crop.
								play.toggleTimer(this.getX() - (this.getWidth() / 2), this.getY(), this.getCrop()
										.getTimeCrop() + this.getCrop().getTime());
							} else {
								play.dragging = false;
							}
						}
					}
				}
			}
			break;

		case MotionEvent.ACTION_MOVE:
			this.setScale(1.00f);
			if (this.getIsGrabbed() && (play.editMode || this.getMove())) {
				play.dragging = true;
				this.setPosition(pSceneTouchEvent.getX() - offsetX2, pSceneTouchEvent.getY() - offsetY2);
				// Pans only when the plot has crossed the camera's visible top and lies above its
				// starting y; centerY 400 and scaleHeight 480 put that edge at 160. The same rule,
				// 2 units per move event, holds for the other three edges.
				if (this.getY() < play.camera.getCenterY() - (GameConfig.scaleHeight / 2f)
						&& this.getY() < lastTouchY - offsetY2)
					play.camera.offsetCenter(0, -2f);
				if (this.getY() + this.getHeight() > play.camera.getCenterY() + (GameConfig.scaleHeight / 2f)
						&& this.getY() > lastTouchY - offsetY2)
					play.camera.offsetCenter(0, 2f);
				if (this.getX() < play.camera.getCenterX() - (GameConfig.scaleWidth / 2f)
						&& this.getX() < lastTouchX - offsetX2)
					play.camera.offsetCenter(-2f, 0);
				if (this.getX() + this.getWidth() > play.camera.getCenterX() + (GameConfig.scaleWidth / 2f)
						&& this.getX() > lastTouchX - offsetX2)
					play.camera.offsetCenter(2f, 0);
			}
			break;

		case MotionEvent.ACTION_UP:
			try {
				this.setScale(1.00f);
				if ((play.editMode) && this.getIsGrabbed()) {

					// The background is centered on the base area, so x must lie within -(bgW -
					// baseW) / 2 and baseW + (bgW - baseW) / 2; a 1200 wide background over 800
					// allows -200 to 1000.
					for (org.anddev.andengine.d.d.c sprite : play.spriteList) {
						// Overlapping another sprite or leaving the map puts it back where the drag started
						if ((this.collidesWith(sprite) && (sprite != this) && (this.getIsGrabbed()))
								|| (this.getX() + this.getWidth() > GameConfig.baseWidth
										+ ((play.backgroundRegion.getWidth() - GameConfig.baseWidth) / 2))
								|| (this.getX() < -(play.backgroundRegion.getWidth() - GameConfig.baseWidth) / 2)
								|| (this.getY() + this.getHeight() > GameConfig.baseHeight
										+ ((play.backgroundRegion.getHeight() - GameConfig.baseHeight) / 2))
								|| (this.getY() < -(play.backgroundRegion.getHeight() - GameConfig.baseHeight) / 2)) {
							this.setPosition(lastTouchX - offsetX2, lastTouchY - offsetY2);
							this.setIsGrabbed(false);
							break;
						}
					}
					this.setIsGrabbed(false);
					this.setMove(false);
					play.runOnUpdateThread(new MoveSpriteToBackRunnable(this, scene, this));

				} else if ((this.getMove()) && (this.getIsGrabbed())) {

					this.setIsGrabbed(false);
					boolean isTrue = true;
					for (org.anddev.andengine.d.d.c sprite : play.spriteList) {
						if (this.collidesWith(sprite) && (sprite != this)) {
							Log.e("Colision", "TRue");
							// Removal from the scene is queued on the update thread; the lists and
							// visibility change at once.
							play.runOnUpdateThread(new RemoveSpriteRunnable(this, scene, this));
							play.plotList.remove(this);
							play.spriteList.remove(this);
							this.setVisible(false);
							isTrue = false;
							break;
						}

					}
					if (isTrue) {
						this.setMove(false);
						play.createFloatingText(this.getX(), this.getY(), "-" + GameConfig.buildingCosts[0] + "Coin");
						GameConfig.coins -= GameConfig.buildingCosts[0];
						play.runOnUpdateThread(new MoveSpriteToBackAltRunnable(this, scene, this));
					}
				}
				this.setIsGrabbed(false);
			} catch (Exception MoveException) {
			}
			break;
		}
		// Returns true only while neither the basket nor the seed sprite is showing.
		return play.basketSprite != null && play.plantSeedSprite != null && !play.basketSprite.isVisible()
				&& !play.plantSeedSprite.isVisible();
	}
}

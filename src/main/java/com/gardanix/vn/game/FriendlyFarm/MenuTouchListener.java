/*
 * Handles touches on the XFramPlay HUD buttons. It acts only on ACTION_DOWN, and each down first
 * hides the active sprites. The touched area then picks one branch: warehouse, shop and ranking
 * open through runnables on the UI thread, music and sound flip GameConfig flags and tile indexes,
 * arrange toggles edit mode, and done advances the guide. Every button except arrange is ignored
 * while editMode is set, so arrange is the only way out of edit mode.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.util.Log;
import android.view.MotionEvent;

import com.gardanix.vn.game.util.SoundManager;
import org.anddev.andengine.f.a.a_2;

class MenuTouchListener implements org.anddev.andengine.d.c.c {
	final XFramPlay game;

	MenuTouchListener(XFramPlay xFramPlay) {
		game = xFramPlay;
	}

	@Override
	public boolean onAreaTouched(a_2 pSceneTouchEvent,
			org.anddev.andengine.d.c.e pTouchArea,
			float arg2, float arg3) {
		switch (pSceneTouchEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			game.hideActiveSprites();
			// The warehouse also stays shut while isShopOpen is set, and that flag is cleared only
			// by the done branch below once the guide steps are complete.
			if (game.warehouseSprite.equals(pTouchArea)
					&& !game.isShopOpen && !game.editMode) {
				game
						.runOnUiThread(new MenuOpenWarehouseRunnable(
								MenuTouchListener.this));
			} else if (game.musicSprite.equals(pTouchArea) && !game.editMode) {
				// Tile 0 shows a button enabled and tile 1 disabled. The sound toggle changes only
				// the flag and tile and makes no sound call.
				if (GameConfig.musicEnabled) {
					game.musicSprite
							.setCurrentTileIndex(1);
					GameConfig.musicEnabled = false;
					SoundManager.pauseSound();
				} else {
					game.musicSprite
							.setCurrentTileIndex(0);
					GameConfig.musicEnabled = true;
					SoundManager.resumeSound();
				}
			} else if (game.soundSprite.equals(pTouchArea) && !game.editMode) {
				if (GameConfig.soundEnabled) {
					game.soundSprite
							.setCurrentTileIndex(1);
					GameConfig.soundEnabled = false;
				} else {
					GameConfig.soundEnabled = true;
					game.soundSprite
							.setCurrentTileIndex(0);
				}
			} else if (game.shopSprite.equals(pTouchArea) && !game.editMode) {
				game
						.runOnUiThread(new MenuOpenShopRunnable(
								MenuTouchListener.this));
			} else if (game.arrangeSprite.equals(pTouchArea)) {
				// Entering edit mode sets tile 1 and hides the five other HUD buttons, but the
				// done button stays as it is. Leaving edit mode reverses both changes.
				game.editMode = !game.editMode;
				if (game.editMode) {
					game.arrangeSprite
							.setCurrentTileIndex(1);
					game.shopSprite
							.setVisible(false);
					game.musicSprite
							.setVisible(false);
					game.soundSprite
							.setVisible(false);
					game.warehouseSprite
							.setVisible(false);
					game.listDialogButton
							.setVisible(false);
				} else {
					game.arrangeSprite
							.setCurrentTileIndex(0);
					game.shopSprite
							.setVisible(true);
					game.musicSprite
							.setVisible(true);
					game.soundSprite
							.setVisible(true);
					game.warehouseSprite
							.setVisible(true);
					game.listDialogButton
							.setVisible(true);
				}
			} else if (game.listDialogButton.equals(pTouchArea)
					&& !game.editMode) {
				game
						.runOnUiThread(new ShowRankingDialogRunnable(
								MenuTouchListener.this));
			} else if (game.doneButton.equals(pTouchArea) && !game.editMode) {
				Log
						.e("EEEE",
								"Click");
				if (game.doneButton.isVisible()) {
					game.hideActiveSprites();
					Log.e("EEEE", "Click");
				}
				// While isShopOpen is set, Done moves the guide arrow to sit just above the second
				// animal of the first cote, so coteList must hold at least one cote with two
				// animals. The hints then run in order: eggs first, then feeding, and only when
				// both are done does it clear isShopOpen and remove the guide sprites on the
				// update thread.
				if (game.isShopOpen) {

					game
							.moveGuideArrow(
									game.coteList
											.get(0)
											.getListAni().get(1)
											.getX(),
									game.coteList
											.get(0)
											.getListAni().get(1)
											.getY()
											- game.arrowSprite
													.getHeight());
					if (!game.eggsCollected) {
						game.eggHintShown = true;
						game
								.updateTextLabel("Let's collect the eggs!");
					} else if (!game.chickensFed) {
						game
								.updateTextLabel("All our chickens are hungry!\nTap on one to go to the Store.");
					} else {
						game.isShopOpen = false;
						game
								.runOnUpdateThread(new ClearGuideSpritesRunnable(
										MenuTouchListener.this));
					}
				}

			}
			break;
		}
		// Returning true for every action, including those not handled, consumes each touch.
		return true;
	}
}

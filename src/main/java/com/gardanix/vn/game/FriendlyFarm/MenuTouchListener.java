package com.gardanix.vn.game.FriendlyFarm;

import android.util.Log;
import android.view.MotionEvent;

import com.gardanix.vn.game.util.SoundManager;
import org.anddev.andengine.f.a.a_2;

/**
 * Reacts only to ACTION_DOWN. It returns true for every event, so menu touches are always
 * consumed.
 */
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
			// Any tap on a menu area first hides the active sprites, whichever button it was.
			game.hideActiveSprites();
			if (game.storeButton.equals(pTouchArea)
					&& !game.isShopOpen && !game.editMode) {
				// Dialogs have to be shown from the Android UI thread, hence runOnUiThread.
				game
						.runOnUiThread(new MenuOpenStoreRunnable(
								MenuTouchListener.this));
			} else if (game.soundButton.equals(pTouchArea) && !game.editMode) {
				// Tile 0 shows a button enabled and tile 1 disabled. The music toggle changes only
				// the flag and tile and makes no sound call.
				if (GameConfig.soundEnabled) {
					game.soundButton
							.setCurrentTileIndex(1);
					GameConfig.soundEnabled = false;
					SoundManager.pauseSound();
				} else {
					game.soundButton
							.setCurrentTileIndex(0);
					GameConfig.soundEnabled = true;
					SoundManager.resumeSound();
				}
			} else if (game.musicButton.equals(pTouchArea) && !game.editMode) {
				if (GameConfig.musicEnabled) {
					game.musicButton
							.setCurrentTileIndex(1);
					GameConfig.musicEnabled = false;
				} else {
					GameConfig.musicEnabled = true;
					game.musicButton
							.setCurrentTileIndex(0);
				}
			} else if (game.buyButton.equals(pTouchArea) && !game.editMode) {
				game
						.runOnUiThread(new MenuOpenInfoRunnable(
								MenuTouchListener.this));
			} else if (game.editButton.equals(pTouchArea)) {
				// Edit mode hides every other menu button. The other branches also check
				// !editMode, so only the edit button responds while editing.
				game.editMode = !game.editMode;
				if (game.editMode) {
					game.editButton
							.setCurrentTileIndex(1);
					game.buyButton
							.setVisible(false);
					game.soundButton
							.setVisible(false);
					game.musicButton
							.setVisible(false);
					game.storeButton
							.setVisible(false);
					game.listDialogButton
							.setVisible(false);
				} else {
					game.editButton
							.setCurrentTileIndex(0);
					game.buyButton
							.setVisible(true);
					game.soundButton
							.setVisible(true);
					game.musicButton
							.setVisible(true);
					game.storeButton
							.setVisible(true);
					game.listDialogButton
							.setVisible(true);
				}
			} else if (game.listDialogButton.equals(pTouchArea)
					&& !game.editMode) {
				game
						.runOnUiThread(new ShowThemeDialogRunnable(
								MenuTouchListener.this));
			} else if (game.doneButton.equals(pTouchArea) && !game.editMode) {
				Log
						.e("EEEE",
								"Click");
				if (game.doneButton.isVisible()) {
					game.hideActiveSprites();
					Log.e("EEEE", "Click");
				}
				// Done only advances the guide after eggs are collected and chickens fed; until
				// then it shows a hint. The first animal house must hold at least two animals for
				// the coin icon lookup.
				if (game.isShopOpen) {

					game
							.moveCoinIcon(
									game.animalHouses
											.get(0)
											.getListAni().get(1)
											.getX(),
									game.animalHouses
											.get(0)
											.getListAni().get(1)
											.getY()
											- game.guideArrow
													.getHeight());
					if (!game.eggsCollected) {
						game.eggHintShown = true;
						game
								.scheduleTextUpdate("Let's collect the eggs!");
					} else if (!game.chickensFed) {
						game
								.scheduleTextUpdate("All our chickens are hungry!\nTap on one to go to the Store.");
					} else {
						// Clearing isShopOpen ends this guide step. The guide sprites are then
						// detached on the update thread.
						game.isShopOpen = false;
						game
								.runOnUpdateThread(new ClearEggSpritesRunnable(
										MenuTouchListener.this));
					}
				}

			}
			break;
		}
		return true;
	}
}

/*
 * Runs once as the loading task. It resets the five shared lists and builds the background, basket
 * and seed sprites. It then either restores the saved state from GameState or lays out starter
 * plots and a stocked coop. Finally it installs the HUD and registers itself as a repeating
 * 0.2-second callback on the game scene, so the HUD labels trail changes to coins, harvest count
 * and level by up to that interval. shouldSaveState is set only after everything exists.
 */
package com.gardanix.vn.game.FriendlyFarm;

import com.gardanix.vn.game.entity.Animal;
import com.gardanix.vn.game.entity.AnimalHouse;
import com.gardanix.vn.game.texture.TextureRegionFactory;
import com.gardanix.vn.game.util.GameState;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Builds the farm while the loading dialog shows: the saved farm when there is one, else a new
 * farm with the guide on. Once built, it keeps the HUD's coin, harvest and level labels up to date
 * as a repeating timer callback.
 */
class GameSetupCallable implements Callable<Void>, org.anddev.andengine.c.b.c.a {
	final XFramPlay play;

	GameSetupCallable(XFramPlay xFramPlay) {
		play = xFramPlay;
	}

	@Override
	public Void call() {
		// New lists on every call, so nothing from an earlier setup carries over.
		play.spriteList = new ArrayList<>();
		play.coteList = new ArrayList<>();
		play.cropList = new ArrayList<>();
		play.plotList = new ArrayList<>();
		play.goodsList = new ArrayList<>();

		play.createBackground();
		// Registered before the plots and houses, so a touch that a plot or an animal passes on
		// after showing the basket or the seed reaches it next (touches go front to back).
		play.createBasketSprite();
		play.createPlantSprite();

		if (GameState.hasSavedState) {
			// Coins and harvest count come back before the plots, houses and goods are rebuilt.
			GameConfig.coins = GameState.savedCoins;
			GameConfig.harvestCount = GameState.savedHarvestCount;
			play.restoreSoilState(GameState.soilState);
			play.restoreCoteState(GameState.coteState);
			play.restoreGoodsState(GameState.goodsState);
			// A saved farm is past the guide, whose egg step is what lets houses be placed.
			play.eggsCollected = true;
		} else {
			// isShopOpen must be set first: createStarterPlots adds the guide arrow and chat only
			// while it holds.
			play.isShopOpen = true;
			// The six plots span 2.5 soil widths from half a width left of x, and 2.5 heights
			// down from y; they are centred on the left half of the first screen.
			play.createStarterPlots(GameConfig.baseWidth / 4.0F - play.soil2Region.getWidth() * 3 / 4.0F,
					GameConfig.baseHeight / 2.0F - play.soil2Region.getHeight() * 5 / 4.0F);

			// The chicken coop (coteRegions index 0) on the right half, holding three chickens
			// with their eggs ready. The guide's Done step points at its second chicken.
			com.welreren.a.c.a.a.a coopRegion = play.coteRegions.get(0);
			AnimalHouse coop = play.createCoteSprite(0, play.gameScene,
					GameConfig.baseWidth * 3 / 4.0F - coopRegion.getWidth() / 2.0F,
					GameConfig.baseHeight / 2.0F - coopRegion.getHeight() / 2.0F, coopRegion);
			// With the move flag cleared, the coop counts as placed rather than waiting for a paid
			// drop.
			coop.setMove(false);
			for (int i = 0; i < 3; i++) {
				// Each chicken gets its own region, so each animates its own frame.
				Animal chicken = play.createAnimal(0, coop.getX(), coop.getY(),
						TextureRegionFactory.getSingleInstance().createRegionForChicken(play.V, play));
				chicken.setMove(false);
				// Each chicken gets the current time and setHarv(true), so the hand can collect
				// from all three at once.
				chicken.setTime(System.currentTimeMillis());
				chicken.setHarv(true);
				coop.addAni(chicken);
			}
			play.scheduleListUpdate(coop.getListAni());
		}

		play.createHud();
		// The camera draws the HUD over the scene and hands it touches first.
		play.camera.setHUD(play.HUD);

		play.gameScene.registerUpdateHandler(new org.anddev.andengine.c.b.c.b(0.2F, true, this));

		// Set only after the whole farm and HUD have been built.
		play.shouldSaveState = true;
		return null;
	}

	/**
	 * Shows the current coins, harvest count and level.
	 */
	@Override
	public void onTimePassed(org.anddev.andengine.c.b.c.b pTimerHandler) {
		// Reads the static GameConfig values, so changes made anywhere appear within one interval.
		play.coinLabel.setText("" + GameConfig.coins);
		play.harvestLabel.setText("" + GameConfig.harvestCount);
		play.starLabel.setText("" + play.calculateLevel());
	}
}

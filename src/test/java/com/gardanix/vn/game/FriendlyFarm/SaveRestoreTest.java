/*
 * Checks that a farm written when XFramPlay is paused comes back unchanged on the next start,
 * using save strings whose records are split by runs of # and whose fields are split by # or ;.
 * GameHost.startFromLauncher seeds the start with the given save string. With null it reads
 * whatever is stored, so the first null start in leavingAndStartingAgainKeepsTheFarm is a new game
 * with the shop guide open, and the second reads what the pause wrote. The farm helper flattens
 * plots, houses with their animals, and goods into strings that can be compared.
 */
package com.gardanix.vn.game.FriendlyFarm;

import static org.junit.Assert.*;

import com.gardanix.vn.game.entity.Animal;
import com.gardanix.vn.game.entity.AnimalHouse;
import com.gardanix.vn.game.entity.Goods;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SaveRestoreTest {
	/** A saved farm: coins, harvests, plots, houses with animals, goods, sound flags. */
	static final String FARM = "500####30####100.0#200.0#0###300.0#200.0#1#2;310.0;150.0;1000;####"
			+ "0##600.0##200.0##0;0;0;0;1;0#0;0;0;0;0;1###1##900.0##200.0##NULL####0;2;5###1;0;3####1####1";

	/**
	 * Builds one string per plot, one per house, then that house's sorted animal states, then one
	 * per goods; two farms compare equal only if the counts and the order of plots, houses and
	 * goods all match.
	 */
	static List<String> farm(XFramPlay play) {
		List<String> all = new ArrayList<String>();
		for (FarmTileSprite plot : play.plotList) all.add(plot.getString());
		for (AnimalHouse house : play.coteList) {
			// A restored house gives its animals their slots in the saved order, so only their states are compared.
			all.add(house.getId() + "@" + house.getX() + "," + house.getY());
			List<String> animals = new ArrayList<String>();
			// Time and the hungry and harvest flags are joined without separators because the
			// string is only compared, never parsed.
			for (Animal a : house.getListAni()) animals.add(a.getId() + ";" + a.getTime() + a.getHungry() + a.getHarv());
			java.util.Collections.sort(animals);
			all.addAll(animals);
		}
		for (Object goods : play.goodsList) all.add(((Goods) goods).getString());
		return all;
	}

	@Test
	public void leavingAndStartingAgainKeepsTheFarm() throws Exception {
		// Each change made here (music tapped off, coins, harvests, an added goods and an animal
		// no longer ready) must survive the pause.
		ActivityController<XFramPlay> first = GameHost.startFromLauncher(null);
		XFramPlay play = first.get();
		assertTrue(play.isShopOpen);
		GameHost.tapHud(play, play.musicSprite);
		GameConfig.coins = 740;
		GameConfig.harvestCount = 25;
		play.goodsList.add(new Goods(1, 0, 4));
		play.coteList.get(0).getListAni().get(0).setHarv(false);
		List<String> before = farm(play);
		// Pausing writes the save without destroying the activity; assertNotSame below shows the
		// second farm comes from storage, not from the same object.
		first.pause();

		XFramPlay again = GameHost.startFromLauncher(null).get();
		assertNotSame(play, again);
		assertFalse(again.isShopOpen);
		assertEquals(before, farm(again));
		assertEquals(6, again.plotList.size());
		assertTrue(again.plotList.get(0).getIsPlant());
		assertEquals(3, again.coteList.get(0).getListAni().size());
		assertEquals("Egg", ((Goods) again.goodsList.get(0)).getName());
		assertEquals(740, GameConfig.coins);
		assertFalse(GameConfig.musicEnabled);
		assertTrue(GameConfig.soundEnabled);
		assertEquals("740", again.coinLabel.getText());
		assertEquals("25", again.harvestLabel.getText());
		assertEquals("2", again.starLabel.getText());
	}

	@Test
	public void eachRecordKindIsRestored() throws Exception {
		// Captured once so the growing animal's saved time can be compared exactly; 396000 ms is
		// 0.55 of the 720000 ms in 0.2 h.
		long now = System.currentTimeMillis();
		// Clover grows in 0.2 h: planted 0.55 of that ago it shows its third frame.
		String save = "90####3####10.0#20.0#1#0;15.0;5.0;" + (now - 396000) + ";###40.0#20.0#0####"
				+ "0##600.0##200.0##0;1;1;0;1;0#0;1;1;0;0;1#0;1;1;" + now + ";0;0###2##900.0##200.0##NULL"
				+ "####0;4;2###1;2;7####0####1";
		XFramPlay play = GameHost.startFromLauncher(save).get();
		// Lets the crop's growth stage update from its planting time before its tile index is
		// read.
		GameHost.idle(0.1);
		assertFalse(play.isShopOpen);
		assertEquals(2, play.plotList.size());
		FarmTileSprite planted = play.plotList.get(0);
		assertTrue(planted.getIsPlant());
		assertEquals(0, planted.getCrop().getId());
		assertEquals(2, planted.getCrop().getCurrentTileIndex());
		assertEquals(15.0f, planted.getCrop().getX(), 0);
		assertFalse(play.plotList.get(1).getIsPlant());
		assertNull(play.plotList.get(1).getCrop());
		assertEquals(40.0f, play.plotList.get(1).getX(), 0);

		assertEquals(2, play.coteList.size());
		assertEquals(2, play.coteList.get(1).getId());
		assertTrue(play.coteList.get(1).getListAni().isEmpty());
		List<Animal> animals = play.coteList.get(0).getListAni();
		assertEquals(3, animals.size());
		// The three saved animals differ only in their flags, so each is classified as hungry
		// first, else ready, else growing, instead of relying on their order; each kind must occur
		// once, and none is moving after the restore.
		int hungry = 0, ready = 0, growing = 0;
		for (Animal animal : animals) {
			assertFalse(animal.getMove());
			if (animal.getHungry()) {
				hungry++;
				assertFalse(animal.getHarv());
				assertEquals(0, animal.getStatus().getCurrentTileIndex());
				assertTrue(animal.getStatus().isVisible());
			} else if (animal.getHarv()) {
				ready++;
				assertEquals(1, animal.getStatus().getCurrentTileIndex());
			} else {
				growing++;
				// The growing animal keeps its saved timestamp unchanged, which is why now is
				// reused inside the save.
				assertEquals(now, animal.getTime());
				assertFalse(animal.getStatus().isVisible());
			}
		}
		assertEquals(1, hungry);
		assertEquals(1, ready);
		assertEquals(1, growing);

		assertEquals(2, play.goodsList.size());
		assertEquals("Carrot", ((Goods) play.goodsList.get(0)).getName());
		assertEquals(2, ((Goods) play.goodsList.get(0)).getCount());
		assertEquals("Milk", ((Goods) play.goodsList.get(1)).getName());
		assertEquals(7, ((Goods) play.goodsList.get(1)).getCount());
		assertEquals(90, GameConfig.coins);
		assertFalse(GameConfig.musicEnabled);
		assertTrue(GameConfig.soundEnabled);
	}

	@Test
	public void emptyListsAreRestoredEmpty() throws Exception {
		// NULL marks an empty plot, house or goods list; the last two fields turn music on and
		// sound off, and the star label then reads 1.
		XFramPlay play = GameHost.startFromLauncher("1000####0####NULL####NULL####NULL####1####0").get();
		assertFalse(play.isShopOpen);
		assertTrue(play.plotList.isEmpty());
		assertTrue(play.coteList.isEmpty());
		assertTrue(play.goodsList.isEmpty());
		assertFalse(GameConfig.soundEnabled);
		assertEquals("1", play.starLabel.getText());
	}
}

/*
 * Robolectric tests that drive XFramPlay through touches and shop clicks, then check houses,
 * coins, hunger and products. Each test builds a game from a save string with start, using the
 * shop and drag helpers from BuildingsTest, while GameHost sends touches and idles. Prices show as
 * coin changes: a hen costs 300, a pig 1000 and a hen feeding 20.
 */
package com.gardanix.vn.game.FriendlyFarm;

import static com.gardanix.vn.game.FriendlyFarm.BuildingsTest.*;
import static com.gardanix.vn.game.FriendlyFarm.GameHost.cx;
import static com.gardanix.vn.game.FriendlyFarm.GameHost.cy;
import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.gardanix.vn.game.entity.Animal;
import com.gardanix.vn.game.entity.AnimalHouse;
import com.gardanix.vn.game.entity.Goods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Animals bought into their houses, fed, and their products collected. */
@RunWith(RobolectricTestRunner.class)
public class AnimalsTest {
	/**
	 * A saved farm with the given coins and hens: a coop at the top right, a pigsty under it and,
	 * at the left, a cowshed holding its two cows.
	 */
	static XFramPlay farm(int coins, String hens) throws Exception {
		// Fields are split by ####, houses by ###, a house's fields by ## and animals by #. The
		// three houses have first fields 0, 1 and 2 and stand at (700,50), (700,500) and
		// (-300,500).
		return start(coins + "####0####NULL####0##700##50##" + hens + "###1##700##500##NULL###2##-300##500##"
				+ "2;0;0;0;1;0#2;0;0;0;1;0####NULL####1####1");
	}

	static void tap(XFramPlay play, Animal a) {
		// The touch goes down and up at the animal's centre, then the game idles briefly before
		// the asserts.
		GameHost.touch(play, MotionEvent.ACTION_DOWN, cx(a), cy(a));
		GameHost.touch(play, MotionEvent.ACTION_UP, cx(a), cy(a));
		GameHost.idle(0.2);
	}

	/**
	 * The two strings differ only in their last two fields; tests use them for a hungry hen and a
	 * hen whose product is waiting.
	 */
	static final String HUNGRY = "0;0;0;0;1;0", READY = "0;0;0;0;0;1";

	@Test
	public void boughtChickenGoesIntoTheCoop() throws Exception {
		XFramPlay play = farm(5000, HUNGRY);
		AnimalHouse coop = play.coteList.get(0);
		shop(play, R.id.btnBuy2, 0, R.id.imgImage);
		Animal hen = play.animal;
		// A hen just bought is still being moved until it is dropped into a house.
		assertTrue(hen.getMove());
		drag(play, cx(hen), cy(hen), cx(coop), cy(coop));
		assertFalse(hen.getMove());
		assertTrue(coop.getListAni().contains(hen));
		assertTrue(hen.getHungry());
		// 5000 - 4700 = 300 for the hen.
		assertEquals(4700, GameConfig.coins);
		GameHost.idle(0.1);
		assertTrue(hen.getStatus().isVisible());
		// Tile 0 is also the tile the starving hen shows in the last test.
		assertEquals(0, hen.getStatus().getCurrentTileIndex());
	}

	@Test
	public void houseTakesOnlyItsKindAndUpToItsRoom() throws Exception {
		XFramPlay play = farm(5000, HUNGRY);
		AnimalHouse coop = play.coteList.get(0), sty = play.coteList.get(1), shed = play.coteList.get(2);
		shop(play, R.id.btnBuy2, 1, R.id.btnBuy);
		Animal pig = play.animal;
		drag(play, cx(pig), cy(pig), cx(coop), cy(coop));
		// A pig dropped on the coop stays where it was dropped, still moving, and nothing is
		// charged.
		assertEquals(cx(coop), cx(pig), 0.5);
		assertTrue(pig.getMove());
		assertEquals(1, coop.getListAni().size());
		assertEquals(5000, GameConfig.coins);
		drag(play, cx(pig), cy(pig), cx(sty), cy(sty));
		assertTrue(sty.getListAni().contains(pig));
		assertEquals(4000, GameConfig.coins);

		shop(play, R.id.btnBuy2, 2, R.id.imgImage);
		Animal cow = play.animal;
		drag(play, cx(cow), cy(cow), cx(shed), cy(shed));
		// The shed already holds its two cows, so a third is refused just as the pig was at the
		// coop.
		assertEquals(cx(shed), cx(cow), 0.5);
		assertTrue(cow.getMove());
		assertEquals(2, shed.getListAni().size());
		assertEquals(4000, GameConfig.coins);

		// No sheep shed: no sheep to place.
		shop(play, R.id.btnBuy2, 3, R.id.imgImage);
		assertNull(play.animal);
		assertFalse(play.doneButton.isVisible());
	}

	@Test
	public void henDroppedOnTwoOverlappingCoopsGoesIntoOneAndIsPaidOnce() throws Exception {
		// The two coops are only 20 apart on x, so they overlap and the hen touches both.
		XFramPlay play = start("5000####0####NULL####0##700##50##NULL###0##720##50##NULL####NULL####1####1");
		AnimalHouse coop = play.coteList.get(0), other = play.coteList.get(1);
		shop(play, R.id.btnBuy2, 0, R.id.imgImage);
		Animal hen = play.animal;
		drag(play, cx(hen), cy(hen), cx(coop), cy(coop));
		assertTrue(hen.collidesWith(other));
		// Adding both counts checks that the hen went into exactly one coop, whichever it was.
		assertEquals(1, coop.getListAni().size() + other.getListAni().size());
		assertEquals(4700, GameConfig.coins);
	}

	@Test
	public void tappingHungryHenOpensFeedAndFeedingCharges() throws Exception {
		XFramPlay play = farm(5000, HUNGRY);
		Animal hen = play.coteList.get(0).getListAni().get(0);
		tap(play, hen);
		assertTrue(play.dialog.isShowing());
		// Tapping a hungry hen opens the shop on the feed tab.
		assertEquals(2, play.shopMode);
		play.shopListLayout.getChildAt(0).findViewById(R.id.imgImage).performClick();
		GameHost.idle(0.2);
		org.anddev.andengine.d.e.a feed = play.feedSprite;
		drag(play, cx(feed), cy(feed), cx(hen), cy(hen));
		assertFalse(hen.getHungry());
		// 5000 - 4980 = 20 for one feeding.
		assertEquals(4980, GameConfig.coins);
		// Fed long after its last product: its clock starts again.
		GameHost.idle(0.1);
		assertFalse(hen.getHarv());
	}

	@Test
	public void feedOfAnotherKindOrWithoutCoinsFeedsNone() throws Exception {
		// 10 coins is below the 20 a feeding costs, so the second drag must fail as well.
		XFramPlay play = farm(10, HUNGRY);
		Animal hen = play.coteList.get(0).getListAni().get(0);
		shop(play, R.id.btnBuy3, 1, R.id.btnBuy);
		org.anddev.andengine.d.e.a feed = play.feedSprite;
		drag(play, cx(feed), cy(feed), cx(hen), cy(hen));
		assertTrue(hen.getHungry());
		shop(play, R.id.btnBuy3, 0, R.id.btnBuy);
		feed = play.feedSprite;
		drag(play, cx(feed), cy(feed), cx(hen), cy(hen));
		assertTrue(hen.getHungry());
		// A refused feeding still hides the feed and the done button.
		assertFalse(feed.isVisible());
		assertFalse(play.doneButton.isVisible());
		assertEquals(10, GameConfig.coins);
	}

	@Test
	public void handCollectsReadyProductsIntoGoods() throws Exception {
		XFramPlay play = farm(5000, READY + "#" + READY);
		Animal a = play.coteList.get(0).getListAni().get(0), b = play.coteList.get(0).getListAni().get(1);
		tap(play, a);
		// Tapping a ready hen brings up the hand, and one stroke across both hens collects both
		// products.
		org.anddev.andengine.d.e.d hand = play.handSprite;
		GameHost.touch(play, MotionEvent.ACTION_DOWN, cx(hand), cy(hand));
		GameHost.touch(play, MotionEvent.ACTION_MOVE, cx(a), cy(a));
		GameHost.touch(play, MotionEvent.ACTION_MOVE, cx(b), cy(b));
		GameHost.touch(play, MotionEvent.ACTION_UP, cx(b), cy(b));
		assertFalse(a.getHarv() || b.getHarv());
		assertTrue(a.getHungry() && b.getHungry());
		assertEquals(1, play.goodsList.size());
		// Both products end up in a single goods entry, not one entry each.
		assertEquals("1;0;4", ((Goods) play.goodsList.get(0)).getString());
	}

	@Test
	public void productIsReadyOnlyAfterItsTimeAndWhenFed() throws Exception {
		// Clocks are set against hen = 360000 ms: the waiting hen is 60 s short of it, while the
		// due hen and the pig are 1 s past it.
		long now = System.currentTimeMillis(), hen = 360000;
		XFramPlay play = start("5000####0####NULL####0##700##50##0;0;0;0;1;0#0;0;0;" + (now - hen + 60000)
				+ ";0;0#0;0;0;" + (now - hen - 1000) + ";0;0###1##700##500##1;0;0;" + (now - hen - 1000)
				+ ";0;0####NULL####1####1");
		GameHost.idle(0.2);
		Animal starving = null, waiting = null, due = null;
		// The coop keeps its hens sorted by height: tell them by their clocks.
		for (Animal a : play.coteList.get(0).getListAni())
			if (a.getTime() == 0)
				starving = a;
			else if (a.getTime() > now - hen)
				waiting = a;
			else
				due = a;
		Animal pig = play.coteList.get(1).getListAni().get(0);
		assertFalse(starving.getHarv());
		// A hen with a zero clock is not ready and shows tile 0, like a newly placed hungry hen.
		assertEquals(0, starving.getStatus().getCurrentTileIndex());
		assertFalse(waiting.getHarv());
		assertFalse(waiting.getStatus().isVisible());
		assertTrue(due.getHarv());
		assertEquals(1, due.getStatus().getCurrentTileIndex());
		// The pig's clock is as old as the due hen's, yet it is not ready, so its cycle is longer
		// than 361 s.
		assertFalse(pig.getHarv());
	}
}

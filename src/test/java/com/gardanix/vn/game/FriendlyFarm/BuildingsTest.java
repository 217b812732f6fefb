/*
 * Robolectric tests that play a saved farm through scene and HUD touches to check buildings. A
 * shop-bought plot or house follows the finger and is paid for only when it is dropped on free
 * ground. It is taken away unpaid when dropped on an occupied spot or when another HUD button is
 * tapped. In arrange mode a drop on free ground keeps the new place, while a drop onto another
 * building snaps back to where the drag began. Each test begins with start(), which goes through
 * GameHost and so resets the GameConfig statics (coins, harvests) before the farm is restored.
 */
package com.gardanix.vn.game.FriendlyFarm;

import static com.gardanix.vn.game.FriendlyFarm.GameHost.cx;
import static com.gardanix.vn.game.FriendlyFarm.GameHost.cy;
import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.gardanix.vn.game.entity.Animal;
import com.gardanix.vn.game.entity.AnimalHouse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buildings from the shop, cancelling a placement, and arranging the farm. */
@RunWith(RobolectricTestRunner.class)
public class BuildingsTest {
	/** A saved farm (no guide): 5000 coins, two plots, a pigsty at the right and a coop with a hen. */
	static final String FARM = "5000####0####100#100#0###100#300#0####1##700##500##NULL###0##-300##100##"
			+ "0;0;0;0;1;0####NULL####1####1";

	/** Starts the game from the launcher on the given saved farm. */
	static XFramPlay start(String state) throws Exception {
		// get() hands back the activity that GameHost already set up and idled for a second, so
		// its sprites and lists are ready to read.
		return GameHost.startFromLauncher(state).get();
	}

	/** A finger put down at one scene point and moved in steps to another. */
	static void hold(XFramPlay play, float x0, float y0, float x1, float y1) {
		// The 0.1 s pause after DOWN lets the engine take the press before any move comes in.
		GameHost.touch(play, MotionEvent.ACTION_DOWN, x0, y0);
		GameHost.idle(0.1);
		// The four moves go in equal quarters, so a drag from x 100 to 300 reports 150, 200, 250
		// and 300, and the last MOVE lands exactly on the target. No UP is sent, so callers can
		// check the state while the finger is still down.
		for (int i = 1; i <= 4; i++)
			GameHost.touch(play, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4);
	}

	/** The same, lifted at the end. */
	static void drag(XFramPlay play, float x0, float y0, float x1, float y1) {
		hold(play, x0, y0, x1, y1);
		GameHost.touch(play, MotionEvent.ACTION_UP, x1, y1);
		// 0.3 s after the UP lets the engine handle the drop (charging, placing or removing)
		// before the caller asserts.
		GameHost.idle(0.3);
	}

	/** Opens the shop from the HUD, picks a tab (btnBuy1..4) and clicks a view of its n-th item. */
	static void shop(XFramPlay play, int tab, int item, int view) {
		// The HUD tap sets play.dialog, so it must come before the tab lookup. The tab click fills
		// shopListLayout, so it must come before the item lookup.
		GameHost.tapHud(play, play.shopSprite);
		play.dialog.findViewById(tab).performClick();
		play.shopListLayout.getChildAt(item).findViewById(view).performClick();
		GameHost.idle(0.2);
	}

	@Test
	public void placeSoilAndCoopFromShop() throws Exception {
		XFramPlay play = start(FARM);
		shop(play, R.id.btnBuy4, 0, R.id.imgImage);
		FarmTileSprite soil = play.soil;
		assertTrue(play.doneButton.isVisible());
		assertEquals(5000, GameConfig.coins);
		// The soil is dropped 150 left and 250 up, off the existing plots. The coins go from 5000
		// to 4700, so the charge of 300 is taken only at this drop and not when the item is
		// picked.
		drag(play, cx(soil), cy(soil), cx(soil) - 150, cy(soil) - 250);
		assertFalse(soil.getMove());
		assertEquals(4700, GameConfig.coins);
		assertTrue(play.plotList.contains(soil));

		// The coop shows up over the pigsty: dropped there it stays unplaced and unpaid.
		shop(play, R.id.btnBuy4, 1, R.id.btnBuy);
		AnimalHouse coop = play.cote;
		assertEquals(0, coop.getId());
		float x = coop.getX();
		// A 10-unit nudge keeps the coop over the pigsty: it moves, stays in move state and costs
		// nothing.
		drag(play, cx(coop), cy(coop), cx(coop) + 10, cy(coop));
		assertEquals(x + 10, coop.getX(), 0.5);
		assertTrue(coop.getMove());
		assertEquals(4700, GameConfig.coins);
		// Moved 600 right and 300 up, clear of the pigsty, the coop is placed and 1000 is charged
		// (4700 to 3700).
		drag(play, cx(coop), cy(coop), cx(coop) + 600, cy(coop) - 300);
		assertFalse(coop.getMove());
		assertEquals(3700, GameConfig.coins);
		// Done ends placement and hides its button; only then is the coop checked in coteList.
		GameHost.tapHud(play, play.doneButton);
		assertFalse(play.doneButton.isVisible());
		assertTrue(play.coteList.contains(coop));
		assertNotNull(coop.getParent());
	}

	@Test
	public void soilDroppedOnAnotherPlotIsTakenAwayUnpaid() throws Exception {
		XFramPlay play = start(FARM);
		shop(play, R.id.btnBuy4, 0, R.id.btnBuy);
		FarmTileSprite soil = play.soil;
		FarmTileSprite old = play.plotList.get(0);
		// The new soil's centre is dropped on plot 0's centre, so the two overlap fully.
		drag(play, cx(soil), cy(soil), cx(old), cy(old));
		assertFalse(play.plotList.contains(soil));
		assertFalse(play.spriteList.contains(soil));
		assertFalse(soil.isVisible());
		assertEquals(5000, GameConfig.coins);
	}

	@Test
	public void anotherHudButtonCancelsPlacement() throws Exception {
		XFramPlay play = start(FARM);
		shop(play, R.id.btnBuy4, 0, R.id.imgImage);
		FarmTileSprite soil = play.soil;
		// Any other HUD button cancels: the pending soil, its background, its list entries and its
		// touch area all go, and play.soil is cleared.
		GameHost.tapHud(play, play.soundSprite);
		assertNull(play.soil);
		assertNull(soil.getParent());
		assertNull(soil.getBg().getParent());
		assertFalse(play.plotList.contains(soil) || play.spriteList.contains(soil));
		assertFalse(play.gameScene.getTouchAreas().contains(soil));

		// Shop item 4 on the same tab gives a house with id 3. Tapping the shop button while it is
		// pending cancels it just like the sound button did, and the coins stay at 5000.
		shop(play, R.id.btnBuy4, 4, R.id.imgImage);
		AnimalHouse shed = play.cote;
		assertEquals(3, shed.getId());
		GameHost.tapHud(play, play.shopSprite);
		assertNull(play.cote);
		assertNull(shed.getParent());
		assertFalse(play.coteList.contains(shed) || play.spriteList.contains(shed));
		assertFalse(play.gameScene.getTouchAreas().contains(shed));
		assertEquals(5000, GameConfig.coins);
	}

	@Test
	public void arrangeMovesPlotsAndHousesWhereFree() throws Exception {
		XFramPlay play = start(FARM);
		GameHost.tapHud(play, play.arrangeSprite);
		assertTrue(play.editMode);
		assertFalse(play.shopSprite.isVisible() || play.warehouseSprite.isVisible());
		FarmTileSprite a = play.plotList.get(0), b = play.plotList.get(1);
		// Half a plot right and down: the rectangles overlap, the soils do not.
		drag(play, cx(b), cy(b), cx(a) + 100, cy(a) + 50);
		// The drag carries b's centre, so b's corner moves by the same offset from a's corner. A
		// landing at (200, 150) means a sits at (100, 100).
		assertEquals(200, b.getX(), 0.5);
		assertEquals(150, b.getY(), 0.5);
		// Onto the other plot: back to where the drag began.
		hold(play, cx(b), cy(b), cx(a) + 20, cy(a) + 10);
		// While held over plot a, b still follows the finger (100 + 20 = 120). Only the UP decides
		// whether the move stands.
		assertEquals(120, b.getX(), 0.5);
		GameHost.touch(play, MotionEvent.ACTION_UP, cx(a) + 20, cy(a) + 10);
		assertEquals(200, b.getX(), 0.5);
		assertEquals(150, b.getY(), 0.5);
		AnimalHouse coop = play.coteList.get(1);
		Animal hen = coop.getListAni().get(0);
		// The hen's offset from the coop is recorded so that the tests can show the animals travel
		// with their house.
		float dx = hen.getX() - coop.getX();
		// The grab point is 350 right and 200 down inside the coop, and the drag is 300 straight
		// down, so the coop's y goes from 100 to 400.
		drag(play, coop.getX() + 350, coop.getY() + 200, coop.getX() + 350, coop.getY() + 500);
		assertEquals(400, coop.getY(), 0.5);
		assertEquals(dx, hen.getX() - coop.getX(), 0.5);
		// Onto the pigsty: back again.
		hold(play, coop.getX() + 350, coop.getY() + 200, coop.getX() + 1250, coop.getY() + 200);
		assertEquals(600, coop.getX(), 0.5);
		// While held, the coop sits at (600, 400), so the finger is at 600 + 350 = 950 and 400 +
		// 200 = 600. Lifting there sends it back to x -300.
		GameHost.touch(play, MotionEvent.ACTION_UP, 950, 600);
		assertEquals(-300, coop.getX(), 0.5);
		assertEquals(dx, hen.getX() - coop.getX(), 0.5);
		// The arrange button toggles: a second tap leaves edit mode and shows the shop and
		// warehouse buttons again.
		GameHost.tapHud(play, play.arrangeSprite);
		assertFalse(play.editMode);
		assertTrue(play.shopSprite.isVisible() && play.warehouseSprite.isVisible());
	}
}

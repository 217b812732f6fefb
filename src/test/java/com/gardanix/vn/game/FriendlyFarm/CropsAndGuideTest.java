/*
 * Tests that play a new farm (no saved state) by touch: harvesting the starter crops with the
 * basket, buying and planting seeds, a crop's growth frames and countdown badge, the level
 * thresholds and the guide's chat steps. Every test but levelThresholds starts through
 * GameHost.startFromLauncher, which resets coins to 1000 and harvests to 0, so the asserted totals
 * are counted from those values. drag sends one touch sequence over shape centres, clickShopItem
 * works on the open shop, and chat reads the guide's bubble.
 */
package com.gardanix.vn.game.FriendlyFarm;

import static com.gardanix.vn.game.FriendlyFarm.GameHost.cx;
import static com.gardanix.vn.game.FriendlyFarm.GameHost.cy;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.MotionEvent;

import com.gardanix.vn.game.entity.Animal;
import com.gardanix.vn.game.entity.Crop;
import com.gardanix.vn.game.entity.Goods;

import org.anddev.andengine.d.d.c;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The crop side of a new farm (harvest, plant, grow with its countdown) and the new player's guide,
 * played through the surface as a player touches it.
 */
@RunWith(RobolectricTestRunner.class)
public class CropsAndGuideTest {
	/** A finger put down on the first shape, moved over the others and lifted on the last: a tap alone. */
	static void drag(XFramPlay play, c... path) {
		// The last shape is taken first so that the UP lands on it. With a single shape no MOVE is
		// sent at all, which gives a plain tap.
		c last = path[path.length - 1];
		GameHost.touch(play, MotionEvent.ACTION_DOWN, cx(path[0]), cy(path[0]));
		for (int i = 1; i < path.length; i++)
			GameHost.touch(play, MotionEvent.ACTION_MOVE, cx(path[i]), cy(path[i]));
		GameHost.touch(play, MotionEvent.ACTION_UP, cx(last), cy(last));
		GameHost.idle(0.2);
	}

	/** Taps an item's view (the seed or feed picture, or its buy button) in the open shop. */
	static void clickShopItem(XFramPlay play, int item, int view) {
		play.shopListLayout.getChildAt(item).findViewById(view).performClick();
		GameHost.idle(0.2);
	}

	static void tapGround(XFramPlay play) {
		// DOWN and UP at one scene point with no move in between. The countdown test uses this as
		// a tap away from every plot.
		GameHost.touch(play, MotionEvent.ACTION_DOWN, 1000, 60);
		GameHost.touch(play, MotionEvent.ACTION_UP, 1000, 60);
		GameHost.idle(0.3);
	}

	static String chat(XFramPlay play) {
		return play.chatText.getText();
	}

	@Test
	public void harvestingTheStarterCropsWithTheBasket() throws Exception {
		XFramPlay play = GameHost.startFromLauncher().get();
		FarmTileSprite first = play.plotList.get(0), second = play.plotList.get(1);
		// Tile index 4 is the frame of a ripe crop; the countdown test shows the same index once a
		// crop's full time has passed.
		assertEquals(4, first.getCrop().getCurrentTileIndex());
		// The child count of the top layer is taken before the harvest, so the flyers added by the
		// harvest can be counted.
		int flyersBefore = play.gameScene.getChild(GameConfig.topLevel).getChildCount();

		// The finger lands on a ripe plot, which shows the basket under it, and drags it on.
		GameHost.touch(play, MotionEvent.ACTION_DOWN, cx(first), cy(first));
		assertTrue(play.basketSprite.isVisible());
		GameHost.touch(play, MotionEvent.ACTION_MOVE, cx(first) + 2, cy(first));
		GameHost.touch(play, MotionEvent.ACTION_MOVE, cx(second), cy(second));
		GameHost.touch(play, MotionEvent.ACTION_UP, cx(second), cy(second));
		// Four flyers are added at once on the UP: two crops, each sending a plant flyer and then
		// a star flyer.
		assertEquals(flyersBefore + 4, play.gameScene.getChild(GameConfig.topLevel).getChildCount());
		GameHost.idle(0.3);

		assertEquals(2, GameConfig.harvestCount);
		assertEquals(1, play.goodsList.size());
		assertEquals("0;0;4", ((Goods) play.goodsList.get(0)).getString());
		assertFalse(first.getIsPlant() || second.getIsPlant());
		assertTrue(play.cropList.isEmpty());
		// After the harvest the coins stay at 1000, and 2 harvests give level 1 under the
		// thresholds in levelThresholds.
		assertEquals("You need plant some seeds.\n Tap on a soil.", chat(play));
		assertFalse(play.basketSprite.isVisible());
		assertEquals("2", play.harvestLabel.getText());
		assertEquals("1000", play.coinLabel.getText());
		assertEquals("1", play.starLabel.getText());
		// Each crop sends a plant and then a star flyer; the stars end their two hops and hide
		// before the flyers are taken away.
		GameHost.idle(1.1);
		// The star flyers sit at the odd offsets (+1 and +3), because each crop adds its plant
		// flyer first.
		assertFalse(play.gameScene.getChild(GameConfig.topLevel).getChild(flyersBefore + 1).isVisible());
		assertFalse(play.gameScene.getChild(GameConfig.topLevel).getChild(flyersBefore + 3).isVisible());
		GameHost.idle(0.4);
		// After 1.5 s in all, all four flyers have been removed.
		assertEquals(flyersBefore, play.gameScene.getChild(GameConfig.topLevel).getChildCount());

		// The level label follows the harvests.
		GameConfig.harvestCount = 31;
		GameHost.idle(0.3);
		assertEquals("3", play.starLabel.getText());
	}

	@Test
	public void plantingSeedsBoughtInTheShop() throws Exception {
		XFramPlay play = GameHost.startFromLauncher().get();
		GameHost.tapHud(play, play.shopSprite);
		assertTrue(play.dialog.isShowing());
		// The shop opens on a list of 8 seed items.
		assertEquals(8, play.shopListLayout.getChildCount());
		// Corn (50) by its buy button, which shows the price paid: 45.
		clickShopItem(play, 3, R.id.btnBuy);
		assertFalse(play.dialog.isShowing());
		assertTrue(play.plantSeedSprite.isVisible());
		// The seed sprite's tile index matches the seed's crop id (3), as the plots' crop ids show
		// below.
		assertEquals(3, play.plantSeedSprite.getCurrentTileIndex());

		// The drag starts on the seed sprite and crosses plots 2 to 5, the four left empty in a
		// new farm. Plots 0 and 1 keep their starter crops, so cropList holds 6 afterwards.
		drag(play, play.plantSeedSprite, play.plotList.get(2), play.plotList.get(3), play.plotList.get(4),
				play.plotList.get(5));
		for (int i = 2; i < 6; i++)
			assertEquals(3, play.plotList.get(i).getCrop().getId());
		// 4 × 45 = 180 is paid, and 1000 - 180 = 820.
		assertEquals(1000 - 4 * 45, GameConfig.coins);
		assertEquals(6, play.cropList.size());
		// 1.2 s lets the coin label update and the floating price text show in the scene.
		GameHost.idle(1.2);
		assertEquals("820", play.coinLabel.getText());
		assertTrue(sceneTexts(play).contains("-45Coin"));
	}

	/**
	 * Collects getText of every direct scene child of type b, joined with '|', so a contains() can
	 * find a floating message anywhere in the scene.
	 */
	static String sceneTexts(XFramPlay play) {
		StringBuilder texts = new StringBuilder();
		for (int i = 0; i < play.gameScene.getChildCount(); i++)
			if (play.gameScene.getChild(i) instanceof org.anddev.andengine.d.f.b)
				texts.append(((org.anddev.andengine.d.f.b) play.gameScene.getChild(i)).getText()).append('|');
		return texts.toString();
	}

	@Test
	public void plantingChargesNinetyPercentRoundedDownAndStopsWhenShort() throws Exception {
		XFramPlay play = GameHost.startFromLauncher().get();
		FarmTileSprite soil = play.plotList.get(2);
		// Tapping an empty soil opens the shop, which clickShopItem needs.
		drag(play, soil);
		// Pasture costs 17: 15 a plot (15.3 rounded down); 30 coins plant exactly two.
		GameConfig.coins = 30;
		clickShopItem(play, 1, R.id.imgImage);
		drag(play, play.plantSeedSprite, soil, play.plotList.get(3), play.plotList.get(4),
				play.plotList.get(5));
		// Plots 2 and 3 were planted. Once the coins ran short the seed sprite was hidden, so
		// plots 4 and 5 stay bare.
		assertEquals(0, GameConfig.coins);
		assertTrue(play.plotList.get(3).getIsPlant());
		assertFalse(play.plotList.get(4).getIsPlant() || play.plotList.get(5).getIsPlant());
		assertFalse(play.plantSeedSprite.isVisible());
		GameHost.idle(1.2);
		assertTrue(sceneTexts(play).contains("You not have enough coins!"));
	}

	@Test
	public void aPlantedCropGrowsShowsItsCountdownAndRipensAtItsTime() throws Exception {
		XFramPlay play = GameHost.startFromLauncher().get();
		FarmTileSprite soil = play.plotList.get(2);
		drag(play, soil);
		clickShopItem(play, 0, R.id.imgImage);
		drag(play, play.plantSeedSprite, soil);
		Crop clover = soil.getCrop();
		// Clover grows in 0.2 h through four quarters.
		long growth = 12 * 60 * 1000L;
		assertEquals(growth, clover.getTimeCrop());
		assertEquals(0, clover.getCurrentTileIndex());
		// Moving the start back by half the growth time gives index 2: growth runs through frames
		// 0 to 3 and reaches 4 when ripe.
		clover.setTime(System.currentTimeMillis() - growth / 2);
		GameHost.idle(0.1);
		assertEquals(2, clover.getCurrentTileIndex());

		// Done puts the seed away; a tap on the growing crop then shows the badge with the time
		// left, which its handler redraws.
		GameHost.tapHud(play, play.doneButton);
		assertFalse(play.plantSeedSprite.isVisible());
		drag(play, soil);
		// The first tap on a growing crop fills timerSprite. The badge text shows 5 or 6 minutes
		// left of the 12.
		assertNotNull(play.timerSprite);
		assertTrue(play.timerText.getText(), play.timerText.getText().matches("00:0[56]:\\d\\d"));
		org.anddev.andengine.d.f.b shown = play.timerText;
		GameHost.idle(0.2);
		// After 0.2 s a new text object has replaced the first one, because the handler redraws
		// the badge by swapping the text rather than editing it.
		assertNotSame(shown, play.timerText);
		// The next tap fills the other slot, and the first badge goes.
		drag(play, soil);
		assertNotNull(play.timerSpriteAlt);
		assertNull(play.timerSprite);
		// A tap on the bare ground takes the badge away.
		tapGround(play);
		assertNull(play.timerSpriteAlt);

		// A minute before its time it is not ripe: a tap gives the countdown, not the basket.
		clover.setTime(System.currentTimeMillis() - growth + 60000);
		GameHost.idle(0.1);
		assertEquals(3, clover.getCurrentTileIndex());
		drag(play, soil);
		assertFalse(play.basketSprite.isVisible());
		assertNotNull(play.timerSpriteAlt);
		// With the full time elapsed, the crop shows frame 4, and a bare DOWN on it is enough to
		// bring up the basket.
		clover.setTime(System.currentTimeMillis() - growth);
		GameHost.idle(0.1);
		assertEquals(4, clover.getCurrentTileIndex());
		GameHost.touch(play, MotionEvent.ACTION_DOWN, cx(soil), cy(soil));
		assertTrue(play.basketSprite.isVisible());
	}

	@Test
	public void levelThresholds() {
		// The activity is built directly without a controller, because calculateLevel reads only
		// GameConfig.harvestCount.
		XFramPlay play = new XFramPlay();
		// Pairs of harvests and level: level 1 runs up to 19, level 2 from 20 to 30, level 3 from
		// 31 to 80, level 4 from 81 to 150, and level 5 from 151.
		int[][] levels = {{0, 1}, {19, 1}, {20, 2}, {30, 2}, {31, 3}, {80, 3}, {81, 4}, {150, 4}, {151, 5}};
		for (int[] level : levels) {
			GameConfig.harvestCount = level[0];
			assertEquals("harvests " + level[0], level[1], play.calculateLevel());
		}
		// The static is put back to its start value so that nothing run after this sees 151
		// harvests.
		GameConfig.harvestCount = 0;
	}

	@Test
	public void theNewPlayersGuideFromStartToEnd() throws Exception {
		XFramPlay play = GameHost.startFromLauncher().get();
		// isShopOpen is true for the whole guide; the last Done sets it to false.
		assertTrue(play.isShopOpen);
		assertEquals("Welcome to your Farm!\nLet's get started\n by harvesting your crops.", chat(play));
		FarmTileSprite[] plots = play.plotList.toArray(new FarmTileSprite[0]);

		drag(play, plots[0]);
		assertEquals("Tap and hold on the basket,\n then drag it across all soils.", chat(play));
		drag(play, play.basketSprite, plots[0], plots[1]);
		assertEquals(2, GameConfig.harvestCount);

		// Tapping an empty plot during the guide opens the shop dialog.
		drag(play, plots[2]);
		Dialog shop = play.dialog;
		assertTrue(shop.isShowing());
		clickShopItem(play, 0, R.id.imgImage);
		assertEquals("Tap and hold on the seed,\n then drag it over the soils.", chat(play));
		drag(play, play.plantSeedSprite, plots[2], plots[3], plots[4]);
		// Three of the six bare plots are not enough. The step only moves on once every plot has a
		// seed: plots 5, 0 and 1 are planted next, 0 and 1 having been emptied by the harvest.
		assertEquals("You need\nplant seed in all soils.", chat(play));
		drag(play, play.plantSeedSprite, plots[5], plots[0], plots[1]);
		assertEquals("Click Done! ", chat(play));
		// The arrow is placed right above the Done button: its y is Done's y minus the arrow's own
		// height.
		assertEquals(play.doneButton.getY() - play.arrowSprite.getHeight(), play.arrowSprite.getY(), 0.01);

		// Done asks for the eggs of the coop's chickens.
		GameHost.tapHud(play, play.doneButton);
		assertEquals("Let's collect the eggs!", chat(play));
		java.util.List<Animal> chickens = play.coteList.get(0).getListAni();
		// Tapping a chicken brings up handSprite. Dragging it over all three chickens collects
		// their eggs into goodsList entry 1.
		drag(play, chickens.get(1));
		assertNotNull(play.handSprite);
		drag(play, play.handSprite, chickens.get(0), chickens.get(1), chickens.get(2));
		assertTrue(play.eggsCollected);
		assertEquals("Click Done!", chat(play));
		assertTrue(play.doneButton.isVisible());
		assertEquals("1;0;6", ((Goods) play.goodsList.get(1)).getString());

		// Then feeding them: a hungry chicken opens the feed tab.
		GameHost.tapHud(play, play.doneButton);
		assertEquals("All our chickens are hungry!\nTap on one to go to the Store.", chat(play));
		drag(play, chickens.get(0));
		// A tap on a hungry chicken opens the shop in mode 2, the feed tab.
		assertEquals(2, play.shopMode);
		clickShopItem(play, 0, R.id.imgImage);
		int coins = GameConfig.coins;
		drag(play, play.feedSprite, chickens.get(0), chickens.get(1), chickens.get(2));
		// Each of the three chickens fed costs feedCosts[0].
		assertEquals(coins - 3 * GameConfig.feedCosts[0], GameConfig.coins);
		assertTrue(play.chickensFed);
		assertEquals("Click Done!", chat(play));

		// The last Done ends the guide and takes its arrow and bubble away.
		GameHost.tapHud(play, play.doneButton);
		assertFalse(play.isShopOpen);
		// Ending the guide detaches the arrow, the bubble and its text from the scene.
		assertNull(play.arrowSprite.getParent());
		assertNull(play.chatSprite.getParent());
		assertNull(play.chatText.getParent());
	}
}

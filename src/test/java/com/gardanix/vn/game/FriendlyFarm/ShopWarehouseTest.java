/*
 * Opens the shop and warehouse dialogs from the HUD of a game started with SaveRestoreTest.FARM,
 * then reads and clicks their rows. All rows are children of the listItem container in display
 * order. The row helper joins the texts of chosen ids with "|", so a whole row is checked in one
 * string. XFramPlay keeps the open dialog in play.dialog and the current tab in shopMode, and
 * tapTab checks both after each tab click.
 */
package com.gardanix.vn.game.FriendlyFarm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ShopWarehouseTest {
	static String text(View view, int id) {
		return String.valueOf(((TextView) view.findViewById(id)).getText());
	}

	/** The texts of a shop or warehouse row, each id's text joined with "|". */
	static String row(Dialog dialog, int index, int... ids) {
		// Index is the row's position; an index past the end gives a null child and then a
		// NullPointerException.
		View row = ((ViewGroup) dialog.findViewById(R.id.listItem)).getChildAt(index);
		String all = "";
		// The separator goes only between texts, so a single id yields its bare text.
		for (int id : ids) all += (all.isEmpty() ? "" : "|") + text(row, id);
		return all;
	}

	/** A row's name is as large as the text_size dimension, in pixels, whatever the screen's density. */
	static void nameHasTextSize(Dialog dialog, int index) {
		View row = ((ViewGroup) dialog.findViewById(R.id.listItem)).getChildAt(index);
		assertEquals(dialog.getContext().getResources().getDimension(R.dimen.text_size),
				((TextView) row.findViewById(R.id.txtName)).getTextSize(), 0.01f);
	}

	/**
	 * Clicks a tab and checks that shopMode, the row count and the first row match; exactly the
	 * tapped tab among the four must use bar_shop, and the others bar_shop2.
	 */
	static void tapTab(XFramPlay play, int tab, int mode, int items, String first) {
		Dialog dialog = play.dialog;
		dialog.findViewById(tab).performClick();
		assertEquals(mode, play.shopMode);
		assertEquals(items, ((ViewGroup) dialog.findViewById(R.id.listItem)).getChildCount());
		assertEquals(first, row(dialog, 0, R.id.txtName, R.id.txtCoin, R.id.btnBuy));
		nameHasTextSize(dialog, 0);
		for (int id : new int[] {R.id.btnBuy1, R.id.btnBuy2, R.id.btnBuy3, R.id.btnBuy4}) {
			assertEquals(id == tab ? R.drawable.bar_shop : R.drawable.bar_shop2,
					shadowOf(dialog.findViewById(id).getBackground()).getCreatedFromResId());
		}
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void shopTabsListTheirItemsAndClose() throws Exception {
		XFramPlay play = GameHost.startFromLauncher(SaveRestoreTest.FARM).get();
		GameHost.tapHud(play, play.shopSprite);
		Dialog shop = play.dialog;
		assertTrue(shop.isShowing());
		assertEquals("500", text(shop.getWindow().getDecorView(), R.id.txtCoin));
		// The crop tab is shown first; its buy button shows a number where the feed and building
		// tabs show Buy.
		assertEquals("Clover|00:12'|20|18", row(shop, 0, R.id.txtName, R.id.txtTime, R.id.txtCoin, R.id.btnBuy));
		assertEquals("Grape|02:30'|120|108", row(shop, 7, R.id.txtName, R.id.txtTime, R.id.txtCoin, R.id.btnBuy));
		tapTab(play, R.id.btnBuy2, 1, 4, "Chicken|300|300");
		assertEquals("Sheep|00:24'", row(shop, 3, R.id.txtName, R.id.txtTime));
		tapTab(play, R.id.btnBuy3, 2, 4, "Chicken Feed|20|Buy");
		tapTab(play, R.id.btnBuy4, 3, 5, "Soil|300|Buy");
		assertEquals("Sheep Shed", row(shop, 4, R.id.txtName));
		// Going back to the first tab restores mode 0 and its eight rows.
		tapTab(play, R.id.btnBuy1, 0, 8, "Clover|20|18");
		shop.findViewById(R.id.btnClose).performClick();
		assertFalse(shop.isShowing());
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void sellingPaysAndEmptiedGoodsLeave() throws Exception {
		XFramPlay play = GameHost.startFromLauncher(SaveRestoreTest.FARM).get();
		GameHost.tapHud(play, play.warehouseSprite);
		Dialog store = play.dialog;
		assertTrue(store.isShowing());
		int[] ids = {R.id.txtName, R.id.txtCoin, R.id.txtCount, R.id.txtQuan, R.id.txtSellFor};
		// Wheat x5 at 80 and Egg x3 at 20 come from FARM's goods; the quantity starts at the full
		// count, so Sell for is price times quantity, 80×5=400 and 20×3=60.
		assertEquals("Wheat|80|x5|5|Sell for 400", row(store, 0, ids));
		assertEquals("Egg|20|x3|3|Sell for 60", row(store, 1, ids));
		nameHasTextSize(store, 1);
		View egg = ((ViewGroup) store.findViewById(R.id.listItem)).getChildAt(1);
		// One minus click lowers the quantity to 2 and the total to 40; selling pays 40, so coins
		// go from 500 to 540, leaving 1 egg with the quantity reset to that count.
		egg.findViewById(R.id.btnSub).performClick();
		assertEquals("Egg|20|x3|2|Sell for 40", row(store, 1, ids));
		egg.findViewById(R.id.btnBuy).performClick();
		assertEquals(540, GameConfig.coins);
		assertEquals("540", text(store.getWindow().getDecorView(), R.id.txtCoin));
		assertEquals("Egg|20|x1|1|Sell for 20", row(store, 1, ids));

		// Selling the last egg pays 20 more, making 560, and removes both its row and its goods
		// entry, leaving only Wheat.
		egg.findViewById(R.id.btnBuy).performClick();
		assertEquals(560, GameConfig.coins);
		assertEquals(1, ((ViewGroup) store.findViewById(R.id.listItem)).getChildCount());
		assertEquals(1, play.goodsList.size());
		assertEquals("Wheat", ((com.gardanix.vn.game.entity.Goods) play.goodsList.get(0)).getName());
		store.findViewById(R.id.btnClose).performClick();
		assertFalse(store.isShowing());
		// The HUD coin label is checked only after an idle, once the dialog has closed.
		GameHost.idle(0.3);
		assertEquals("560", play.coinLabel.getText());
	}

	@Test
	public void quantityStaysWithinNoneAndAll() throws Exception {
		XFramPlay play = GameHost.startFromLauncher(SaveRestoreTest.FARM).get();
		GameHost.tapHud(play, play.warehouseSprite);
		Dialog store = play.dialog;
		View wheat = ((ViewGroup) store.findViewById(R.id.listItem)).getChildAt(0);
		// Plus at the full count stays at 5; six minus clicks from 5 stop at 0 rather than going
		// negative.
		wheat.findViewById(R.id.btnPlus).performClick();
		assertEquals("5|Sell for 400", row(store, 0, R.id.txtQuan, R.id.txtSellFor));
		for (int i = 0; i < 6; i++) wheat.findViewById(R.id.btnSub).performClick();
		assertEquals("0|Sell for 0", row(store, 0, R.id.txtQuan, R.id.txtSellFor));
		wheat.findViewById(R.id.btnPlus).performClick();
		assertEquals("1|Sell for 80", row(store, 0, R.id.txtQuan, R.id.txtSellFor));
		wheat.findViewById(R.id.btnSub).performClick();
		// Selling with quantity 0 changes nothing: coins stay 500 and both goods remain.
		wheat.findViewById(R.id.btnBuy).performClick();
		assertEquals(500, GameConfig.coins);
		assertEquals("x5|5|Sell for 400", row(store, 0, R.id.txtCount, R.id.txtQuan, R.id.txtSellFor));
		assertEquals(2, play.goodsList.size());
	}
}

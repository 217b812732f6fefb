/*
 * Sells the quantity shown in a warehouse row that the row's + and - listeners set. It adds the
 * money to GameConfig.coins and updates the coin label. It then either drops the goods from
 * play.goodsList and the row from its parent, or refreshes the row's count, quantity and price
 * labels.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardanix.vn.game.entity.Goods;

/**
 * The warehouse row's "Sell": pays quantity × price into the coins, takes the quantity off the
 * goods and resets the row to the rest, as showWarehouseDialog first fills it. Goods that reach 0
 * leave the warehouse and their row leaves the dialog.
 */
class SellConfirmClickListener implements View.OnClickListener {

	final XFramPlay play;
	private final TextView txtQuan;
	private final Goods good;
	private final TextView txtCoin;
	private final TextView txtCount;
	private final TextView sellFor;
	private final View itemView;

	SellConfirmClickListener(XFramPlay xframplay, TextView quantity, Goods goods, TextView coinText,
			TextView countText, TextView sellForText, View row) {
		play = xframplay;
		txtQuan = quantity;
		good = goods;
		txtCoin = coinText;
		txtCount = countText;
		sellFor = sellForText;
		itemView = row;
	}

	@Override
	public void onClick(View view) {
		// The quantity text must hold a plain integer, which + and - keep between 0 and the count;
		// 0 sells nothing and changes no coins.
		int quan = Integer.parseInt(txtQuan.getText().toString());
		// For example, 3 sold at price 20 adds 60 coins; with a count of 5, the row then shows x2,
		// quantity 2 and "Sell for 40".
		GameConfig.coins += quan * good.getPrice();
		good.setAddCount(-quan);
		txtCoin.setText("" + GameConfig.coins);

		// An emptied row is removed from its parent view rather than refreshed.
		if (good.getCount() <= 0) {
			play.goodsList.remove(good);
			((ViewGroup) itemView.getParent()).removeView(itemView);
		} else {
			txtCount.setText("x" + good.getCount());
			// The quantity resets to everything that is left, matching how the row starts out.
			txtQuan.setText("" + good.getCount());
			sellFor.setText("Sell for " + good.getCount() * good.getPrice());
		}
	}
}

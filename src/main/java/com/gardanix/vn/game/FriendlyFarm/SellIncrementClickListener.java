/*
 * Steps a warehouse row's sell quantity up by one and reprices the sell label, reading and writing
 * the quantity straight from its TextView.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.view.View;
import android.widget.TextView;

import com.gardanix.vn.game.entity.Goods;

/**
 * The warehouse row's "+": raises the quantity to sell by one, up to the goods' count, and shows
 * quantity × price on the sell button's label.
 */
class SellIncrementClickListener implements View.OnClickListener {

	final XFramPlay play;
	private final TextView txtQuan;
	private final Goods good;
	private final TextView sellFor;

	SellIncrementClickListener(XFramPlay xframplay, TextView quantity, Goods goods, TextView sellForText) {
		play = xframplay;
		txtQuan = quantity;
		good = goods;
		sellFor = sellForText;
	}

	@Override
	public void onClick(View view) {
		int quan = Integer.parseInt(txtQuan.getText().toString());
		// The count is the upper limit: with a count of 5, quantity 5 stays 5.
		if (quan < good.getCount()) {
			quan++;
		}
		txtQuan.setText("" + quan);
		// For example, quantity 2 at price 25 becomes 3 and the label reads "Sell for 75".
		sellFor.setText("Sell for " + quan * good.getPrice());
	}
}

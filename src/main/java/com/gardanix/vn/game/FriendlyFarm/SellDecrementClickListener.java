/*
 * Steps a warehouse row's sell quantity down by one and reprices the sell label, reading and
 * writing the quantity straight from its TextView.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.view.View;
import android.widget.TextView;

import com.gardanix.vn.game.entity.Goods;

/**
 * The warehouse row's "-": lowers the quantity to sell by one, down to 0, and shows
 * quantity × price on the sell button's label.
 */
class SellDecrementClickListener implements View.OnClickListener {

	final XFramPlay play;
	private final TextView txtQuan;
	private final TextView sellFor;
	private final Goods good;

	SellDecrementClickListener(XFramPlay xframplay, TextView quantity, TextView sellForText, Goods goods) {
		play = xframplay;
		txtQuan = quantity;
		sellFor = sellForText;
		good = goods;
	}

	@Override
	public void onClick(View view) {
		int quan = Integer.parseInt(txtQuan.getText().toString());
		// At 0 the value stays 0, but the label is still rewritten, to "Sell for 0".
		if (quan > 0) {
			quan--;
		}
		txtQuan.setText("" + quan);
		// For example, quantity 4 at price 25 becomes 3 and the label reads "Sell for 75".
		sellFor.setText("Sell for " + quan * good.getPrice());
	}
}

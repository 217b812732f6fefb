/*
 * Item click listener that GameListLoader sets on the game list. onItemClick has an empty body;
 * GameListAdapter attaches its own click listener to each row.
 */
package com.gardanix.vn.game.util;

import android.view.View;
import android.widget.AdapterView;

class GameItemClickListener implements AdapterView.OnItemClickListener {

	final GameListLoader loader;

	GameItemClickListener(GameListLoader parent) {
		loader = parent;
	}

	@Override
	public void onItemClick(AdapterView<?> listview, View row, int position,
			long id) {
	}
}

/*
 * Opens a game row's link in whatever app handles it. The row's tag picks a HashMap in
 * adapter.items, and the map's Link entry becomes a VIEW intent started from adapter.activity.
 */
package com.gardanix.vn.game.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.HashMap;

/**
 * A tap on a game row opens that game's "Link". The row's tag holds its position in the adapter's
 * items.
 */
class GameRowClickListener implements View.OnClickListener {

	final GameListAdapter adapter;

	GameRowClickListener(GameListAdapter gamelistadapter) {
		adapter = gamelistadapter;
	}

	@Override
	public void onClick(View row) {
		// The tag must be an Integer index into items.
		HashMap<String, String> map = (HashMap<String, String>) adapter.items.get((Integer) row.getTag());
		try {
			// When no app can open the link, the tap does nothing.
			adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(map.get("Link"))));
		} catch (ActivityNotFoundException e) {
		}
	}
}

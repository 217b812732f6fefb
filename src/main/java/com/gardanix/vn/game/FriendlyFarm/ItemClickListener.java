/*
 * Accepts item clicks on the list it is registered with and does nothing with them; the owning
 * LoadScoresTask is only stored.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final LoadScoresTask owner;

    ItemClickListener(LoadScoresTask loadscorestask) {
        owner = loadscorestask;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long id) {
    }
}

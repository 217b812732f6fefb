/*
 * Loads scores page by page. When a scroll shows the last row and the dialog is not marked loaded,
 * it advances pageIndex by pageCount, starts a new LoadScoresTask on the dialog's activity and
 * refreshes the adapter.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.content.Context;
import android.widget.AbsListView;

class ListScrollListener implements android.widget.AbsListView.OnScrollListener {
    final LoadScoresTask owner;

    ListScrollListener(LoadScoresTask loadscorestask) {
        owner = loadscorestask;
    }

    @Override
    public void onScroll(AbsListView abslistview, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int lastVisible = firstVisibleItem + visibleItemCount;
        // load the next page once the end of the list is reached
        if (lastVisible == totalItemCount && !owner.dialog.loaded && lastVisible >= LoadScoresTask.PAGE_SIZE) {
            owner.dialog.selectedIndex = lastVisible;
            owner.dialog.pageIndex = owner.dialog.pageIndex
                    + owner.dialog.pageCount;
            owner.dialog.loadTask = new LoadScoresTask(owner.dialog);
            owner.dialog.loadTask.execute(new Context[] {owner.dialog.activity
            });
            owner.dialog.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView abslistview, int i) {
    }
}

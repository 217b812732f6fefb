/*
 * Fetches one ranking page on a background thread and merges it into ListViewDialog's shared state
 * on the UI thread. doInBackground reads dialog.pageIndex to build the query and turns each item
 * element into a row map. onPostExecute appends the rows to dialog.items, which the adapter wraps.
 * On the first run it creates the adapter and the listeners, and each listener is given this task.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ListView;

import com.gardanix.vn.game.net.XMLParser;
import com.gardanix.vn.game.util.RankAdapter;
import com.gardanix.vn.game.util.ScoreSubmitter;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Loads one page of the ranking, starting at the dialog's pageIndex, from the score server. The
 * first page binds a RankAdapter and the scroll and click listeners to the dialog's list; later
 * pages are appended. A page shorter than PAGE_SIZE is the last one and sets loaded. Offline, the
 * page comes back empty and the list stays as it is.
 */
class LoadScoresTask extends AsyncTask<Context, Void, ArrayList> {

	static final int PAGE_SIZE = 30;

	final ListViewDialog dialog;

	LoadScoresTask(ListViewDialog listviewdialog) {
		dialog = listviewdialog;
	}

	@Override
	protected ArrayList doInBackground(Context... params) {
		// Each row is a HashMap keyed pos, name and score; a tag missing from an item gives an
		// empty string through getValue.
		ArrayList rows = new ArrayList();
		try {
			XMLParser parser = new XMLParser();
			// Up to 30 entries are asked for, starting at pageIndex; pageIndex 30, for example,
			// sends start=30&count=30.
			String xml = parser.getXmlFromUrl("http://scores.example:8089/sc/rank.jsp?game_id="
					+ ScoreSubmitter.gameId + "&start=" + dialog.pageIndex + "&count=" + PAGE_SIZE);
			Document doc = parser.getDomElement(xml);
			NodeList nl = doc.getElementsByTagName("item");
			for (int i = 0; i < nl.getLength(); i++) {
				Element el = (Element) nl.item(i);
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("pos", parser.getValue(el, "pos"));
				map.put("name", parser.getValue(el, "name"));
				map.put("score", parser.getValue(el, "score"));
				rows.add(map);
			}
		} catch (Exception e) {
			// Any network or parse failure ends the loop early, so rows holds only the items read
			// before it, possibly none.
			Log.e("LoadScoresTask", "" + e);
		}
		return rows;
	}

	@Override
	protected void onPostExecute(ArrayList result) {
		dialog.items.addAll(result);
		dialog.pageCount = PAGE_SIZE;
		// For example, 12 rows is fewer than 30, so this is the last page. Exactly 30 rows leaves
		// loaded false even if no more entries exist.
		if (result.size() < PAGE_SIZE) {
			dialog.loaded = true;
		}
		// The list view is looked up once and then kept on the dialog.
		if (dialog.listView == null) {
			dialog.listView = (ListView) dialog.findViewById(R.id.list);
		}
		if (dialog.adapter == null) {
			dialog.adapter = new RankAdapter(dialog.activity, dialog.items);
			dialog.listView.setAdapter(dialog.adapter);
			dialog.listView.setOnScrollListener(new ListScrollListener(this));
			dialog.listView.setOnItemClickListener(new ItemClickListener(this));
		} else {
			dialog.adapter.notifyDataSetChanged();
			// ListScrollListener recorded where the new page begins.
			dialog.listView.setSelection(dialog.selectedIndex);
		}
	}
}

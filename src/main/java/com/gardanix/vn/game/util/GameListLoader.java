/*
 * Background task that fetches the games XML from ExitAds.adsUrl. It turns each Game element under
 * the first ListGame into a map of Name, Image and Link, then fills the exit screen's list. A
 * progress dialog shows during the fetch. Any failure yields null, which shows a toast instead of
 * a list.
 */
package com.gardanix.vn.game.util;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.Toast;

import com.gardanix.vn.game.FriendlyFarm.R;
import com.gardanix.vn.game.net.XMLParser;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class GameListLoader extends AsyncTask<Context, Void, ArrayList> {
	private ProgressDialog progressDialog;
	final ExitAds exitAds;


	GameListLoader(ExitAds exitads) {
		exitAds = exitads;
		// Built in the constructor so it is ready when onPreExecute runs on the main thread.
		progressDialog = new ProgressDialog(exitads);
	}

	@Override
	protected void onPreExecute() {
		progressDialog.setMessage(exitAds.getResources().getString(R.string.resid2));
		progressDialog.show();
	}

	@Override
	protected ArrayList doInBackground(Context... params) {
		ArrayList lstChannel = new ArrayList();
		try {
			XMLParser parser = new XMLParser();
			// Read when the task runs, so the acc change in onCreate takes effect because it
			// happens before execute.
			String adslink = ExitAds.adsUrl;
			String xml = parser.getXmlFromUrl(adslink);
			Document doc = parser.getDomElement(xml);
			NodeList nl = doc
					.getElementsByTagName("ListGame");

			// Only the first ListGame is used; if none exists, e is null and the catch turns the
			// result into null.
			Element e = (Element) nl.item(0);
			NodeList nnl = e.getElementsByTagName("Game");
			for (int i = 0; i < nnl.getLength(); i++) {
				Element el = (Element) nnl.item(i);
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("Name", parser.getValue(el, "Name"));
				map.put("Image", parser.getValue(el, "Image"));
				map.put("Link", parser.getValue(el, "Link"));
				lstChannel.add(map);
			}
		}catch (Exception e) {
			// Any network or parse error throws away partial results.
			lstChannel = null;
		}
		return lstChannel;
	}

	@SuppressLint("ShowToast")
	protected void onPostExecute(ArrayList result) {
		if (progressDialog.isShowing())
			progressDialog.dismiss();
		// Looked up on the main thread after the fetch rather than in onCreate.
		exitAds.gameList = (ListView) exitAds.findViewById(R.id.list_game);
		if (result == null) {
			Toast.makeText(exitAds, "Can't get list game from server!", Toast.LENGTH_SHORT).show();
		} else if (result.size() > 0) {
			exitAds.gameAdapter = new GameListAdapter(exitAds, result);
			exitAds.gameList.setAdapter(exitAds.gameAdapter);
		}
		// Set in every case, including failure.
		exitAds.gameList.setOnItemClickListener(new GameItemClickListener(this));
	}
}

/*
 * Binds the game list fetched by GameListLoader to rows of list_row_exit, with one image per game.
 * Each item is a map whose Image value is handed to ImageLoader for display. Each row gets its
 * position as its tag and a GameRowClickListener.
 */
package com.gardanix.vn.game.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.gardanix.vn.game.FriendlyFarm.R;
import com.gardanix.vn.game.image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class GameListAdapter extends BaseAdapter {

	Activity activity;
	/**
	 * Raw list of HashMap entries with Name, Image and Link keys, as built by GameListLoader.
	 */
	ArrayList items;
	public ImageLoader imageLoader;
	/**
	 * Static, so each new adapter replaces the inflater for every instance.
	 */
	private static LayoutInflater inflater = null;
	Bitmap placeholderBitmap = null;

	public GameListAdapter(Activity activity, ArrayList items) {
		super();
		this.activity = activity;
		this.items = items;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(this.activity);
	}

	

	@Override
	public int getCount() {
		Log.e("Size", items.size() + "");
			return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null rather than the map; row data is read straight from items.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;

		// A recycled row is reused when given; only a missing one is inflated.
		if (convertView == null) {
			vi = inflater.inflate(R.layout.list_row_exit, null);
		}
		ImageView image;
		image = (ImageView) vi.findViewById(R.id.list_image);
		HashMap<String, Object> map = new HashMap<String, Object>();

		// Unchecked cast from the raw list, so every entry must be a map.
		map = (HashMap<String, Object>) items.get(position);
		Log.e("Pos", position+"");
		imageLoader.DisplayImage((String) map.get("Image"), image);
		// The tag is reset on every bind, so a recycled row always carries its current position.
		vi.setTag(position);
		vi.setOnClickListener(new GameRowClickListener(this));
		return vi;
	}
	
}

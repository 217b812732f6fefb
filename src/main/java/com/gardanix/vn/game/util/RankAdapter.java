/*
 * Adapter for a ranking list. Each item is a map with name, pos and score strings, shown in
 * list_row with the game typeface. The score column shows a level computed from the score, not the
 * raw number.
 */
package com.gardanix.vn.game.util;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardanix.vn.game.FriendlyFarm.GameConfig;
import com.gardanix.vn.game.FriendlyFarm.R;

import java.util.ArrayList;
import java.util.HashMap;

public class RankAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList items;
	private LayoutInflater inflater = null;

	public RankAdapter(Activity activity, ArrayList items) {
		super();
		this.activity = activity;
		this.items = items;

		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	// smallest level whose threshold reaches the score
	private int computeRank(int score){
		// Scores below 20 are always level 1.
		if (score<20)
		return 1;
		int i=0;
		// Stops at the first i where 10*(i*i-1) reaches the score. For 100 the thresholds run -10,
		// 0, 30, 80, 150, so the result is 4; a score of 20 gives 2.
		for (;(i+1)*10*(i-1) < score;i++){}
		return i;
	}

	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the position itself, not the row's map.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.list_row, null);
		}
		TextView pos = (TextView) vi.findViewById(R.id.list_image);
		pos.setTypeface(GameConfig.typeface);
		TextView name = (TextView) vi.findViewById(R.id.name);
		name.setTypeface(GameConfig.typeface);
		// getDimension already returns pixels, so the size is set in PX units to avoid scaling it
		// twice.
		name.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.text_size));
		TextView score = (TextView) vi.findViewById(R.id.score);		
		score.setTypeface(GameConfig.typeface);
		HashMap<String, String> song = new HashMap<String, String>();
		song = (HashMap<String, String>) items.get(position);
		name.setText(song.get("name"));		
		pos.setText(song.get("pos"));
		// parseInt throws when the score is missing or not a number.
		score.setText(computeRank(Integer.parseInt(song.get("score")))+"");
		return vi;
	}
}

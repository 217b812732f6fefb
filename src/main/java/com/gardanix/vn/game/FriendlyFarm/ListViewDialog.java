/*
 * Modal dialog that, on creation, inflates its layout, wires the quit button and starts a
 * LoadScoresTask with the host activity. The context must be an Activity because the constructor
 * casts it. adsLayout is public so outside code can place ads into it.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.gardanix.vn.game.util.RankAdapter;

import java.util.ArrayList;

public class ListViewDialog extends Dialog implements View.OnClickListener {

	Activity activity;

	ImageButton quitButton;

	ListView listView;
	RankAdapter adapter;
	public LinearLayout adsLayout;
	LoadScoresTask loadTask;

	int pageIndex = 0;
	int pageCount = 1;
	int selectedIndex = 0;
	boolean loaded = false;
	ArrayList items = new ArrayList();

	public ListViewDialog(Context context, int theme) {
		super(context, theme);
		activity = (Activity) context;

		setContentView(R.layout.list_view_easy);

		quitButton = (ImageButton) findViewById(R.id.btQuit);
		quitButton.setOnClickListener(this);
		adsLayout = (LinearLayout) findViewById(R.id.ads_layout);
		loadTask = new LoadScoresTask(this);
		// Loading starts as soon as the dialog is built, before it is shown.
		loadTask.execute(activity);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.dismiss();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btQuit:
			this.dismiss();
			break;
		}
	}
}

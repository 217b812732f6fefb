/*
 * Click handler for the exit button: it closes ExitAds and, unless that activity is in more mode,
 * opens the Exit activity.
 */
package com.gardanix.vn.game.util;

import android.content.Intent;
import android.view.View;

import com.gardanix.vn.game.FriendlyFarm.Exit;

class ExitButtonListener implements View.OnClickListener {

	final ExitAds exitAds;


	ExitButtonListener(ExitAds exitads) {

		exitAds = exitads;
	}

	@Override
	public void onClick(View v) {
		exitAds.finish();
		if (!exitAds.moreMode) {
			Intent startGame = new Intent(exitAds, Exit.class);
			exitAds.startActivity(startGame);
		}
	}

}

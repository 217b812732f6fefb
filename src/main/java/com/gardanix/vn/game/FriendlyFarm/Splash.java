/*
 * First screen of the game. It sets up the window and layout, starts AppTools with fixed app
 * values and loads saved state from the default preferences. It then loads the shared typeface
 * into GameConfig and starts a SplashTimer with 4000 and 1000.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.gardanix.vn.game.util.GameState;
import com.gardanix.vn.game.util.WindowHelper;
import com.ppwlib.atools.AppTools;

public class Splash extends Activity {
	private SplashTimer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowHelper.requestWindowFeature(this);
		setContentView(R.layout.splash);

        AppTools.setup(this,"000","Studio-FriendlyFarm","GooglePlay","pp");

		// GameState gets its preferences here, before getState() is called.
		GameState.prefs = PreferenceManager.getDefaultSharedPreferences(this);
		GameState.getState();

		GameConfig.typeface = Typeface.createFromAsset(getAssets(), "fonts/font.ttf");
		timer = new SplashTimer(this, 4000, 1000);
		timer.start();
	}

	public void nextMenu() {
		// finish() after starting the game removes the splash from the back stack.
		Intent a = new Intent(this, XFramPlay.class);
		startActivity(a);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with RESULT_OK is passed on as this activity's own result.
		if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			setResult(Activity.RESULT_OK);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the timer so it cannot fire after the activity is gone.
		timer.cancel();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Left empty, so Back does nothing on the splash screen.
	 */
	@Override
	public void onBackPressed() {
	}
}

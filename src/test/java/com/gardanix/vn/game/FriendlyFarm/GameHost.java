/*
 * Brings the game up for every test and gives touch and time control. prepare resets the shared
 * statics, starts StandInServer and sets the media info; startFromLauncher calls it first and then
 * runs Splash, which starts XFramPlay. idle advances the main looper's clock. touch and hudTouch
 * turn scene or camera coordinates into fractions of the screen, which screenTouch scales to the
 * surface view's pixels.
 */
package com.gardanix.vn.game.FriendlyFarm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.gardanix.vn.game.util.ExitAds;

import ixmelor.common.PushConfig;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServer;

/**
 * The host's part of a test run: the stand-in servers up, media info for the sounds, and the game
 * started from its launcher activity as Android starts it; touches are given in scene coordinates
 * and go through the game's surface view.
 */
public class GameHost {
	/**
	 * Starts the servers, points the exit screen's fixed address at them and gives the game's
	 * statics their values at a first start (one test's game must not leak into the next).
	 */
	public static void prepare() throws Exception {
		// Statics outlive an activity within the run, so each start puts them back to the values a
		// first start gives.
		GameConfig.coins = 1000;
		GameConfig.harvestCount = 0;
		GameConfig.musicEnabled = true;
		GameConfig.soundEnabled = true;
		com.gardanix.vn.game.util.SoundManager.loaded = false;
		StandInServer.start();
		// reset comes after start and clears what an earlier test left on the server, so the
		// tests' counts of logged requests begin at zero.
		StandInServer.reset();
		ExitAds.adsUrl = "http://127.0.0.1:8088/tvs/ads?w=480&h=800&prf=android&pid="
				+ PushConfig.senderId + "&l=1";
		// Every MediaPlayer data source gets a length of 3600000 ms.
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			@Override
			public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
				// An hour long: no test waits for a looping sound to come round.
				return new ShadowMediaPlayer.MediaInfo(3600000, 0);
			}
		});
	}

	/** Launches Splash, lets its countdown run out and opens the game it starts: a new farm. */
	public static ActivityController<XFramPlay> startFromLauncher() throws Exception {
		return startFromLauncher(null);
	}

	/**
	 * The same on a phone with multi-touch, with the given saved farm (GameState's string) in the
	 * preferences first when there is one, so that Splash restores it.
	 */
	public static ActivityController<XFramPlay> startFromLauncher(String savedGame) throws Exception {
		// prepare runs before Splash exists, so Splash and the game read the reset statics.
		prepare();
		// The saved farm is written under "game_state" in the default preferences, where Splash
		// looks for it.
		if (savedGame != null)
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
					.putString("game_state", savedGame).commit();
		// Multi-touch is declared so the game sets up the touch handling it uses on such phones.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class, launch).setup();
		// Five seconds of looper time let Splash's countdown run out. Its next started activity is
		// then the game's intent.
		idle(5);
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		// The game is built from the very intent Splash started, so any extras Splash puts in
		// reach it.
		ActivityController<XFramPlay> game = Robolectric.buildActivity(XFramPlay.class, next).setup();
		// One second of ticks lets the first frames build the scene before a test touches it.
		idle(1);
		return game;
	}

	/** Advances the main looper's clock, running the engine's ticks and the timers. */
	public static void idle(double seconds) {
		// The seconds are truncated to whole milliseconds: idle(0.01) runs 10 ms.
		ShadowLooper.idleMainLooper((long) (seconds * 1000), java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	static float cx(org.anddev.andengine.d.d.c shape) {
		return shape.getX() + shape.getWidth() / 2;
	}

	static float cy(org.anddev.andengine.d.d.c shape) {
		return shape.getY() + shape.getHeight() / 2;
	}

	/** A finger's touch at a scene point, through the surface view and the camera. */
	public static void touch(XFramPlay play, int action, float sceneX, float sceneY) {
		org.anddev.andengine.c.a.c camera = play.camera;
		// The offset from the camera centre is scaled by the zoom over the camera size and shifted
		// by a half. With centre x 400, width 800 and zoom 1, scene x 600 gives 200 / 800 + 0.5 =
		// 0.75 of the screen width.
		float fx = (sceneX - camera.getCenterX()) * camera.getZoomFactor() / camera.getWidth() + 0.5f;
		float fy = (sceneY - camera.getCenterY()) * camera.getZoomFactor() / camera.getHeight() + 0.5f;
		screenTouch(play, action, fx, fy);
	}

	/** A finger's touch on the HUD, at camera (screen) coordinates. */
	public static void hudTouch(XFramPlay play, int action, float x, float y) {
		// HUD points are already in camera units and ignore the camera's centre, so they only need
		// dividing by the camera size.
		screenTouch(play, action, x / play.camera.getWidth(), y / play.camera.getHeight());
	}

	private static void screenTouch(XFramPlay play, int action, float fx, float fy) {
		android.view.View view = play.getSurfaceView();
		// When the view has not been laid out (width or height 0), the camera size stands in, so
		// the fractions map back to camera units.
		float w = view.getWidth() > 0 ? view.getWidth() : play.camera.getWidth();
		float h = view.getHeight() > 0 ? view.getHeight() : play.camera.getHeight();
		play.V.touch(action, fx * w, fy * h);
	}

	/** Taps a HUD sprite in its middle. */
	public static void tapHud(XFramPlay play, org.anddev.andengine.d.d.c sprite) {
		// The sprite's middle is taken from its own position and size, in HUD coordinates.
		float x = sprite.getX() + sprite.getWidth() / 2, y = sprite.getY() + sprite.getHeight() / 2;
		hudTouch(play, MotionEvent.ACTION_DOWN, x, y);
		hudTouch(play, MotionEvent.ACTION_UP, x, y);
		// 0.1 s after the tap lets the engine handle it before the caller checks.
		idle(0.1);
	}
}

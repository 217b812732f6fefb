/*
 * Drives XFramPlay under Robolectric through the back-key quit dialog and the music and sound HUD
 * buttons, starting from the saved farm in SaveRestoreTest.FARM through GameHost. The helpers send
 * key and touch events to the activity. They also read the static mediaPlayer field of MusicPlayer
 * or EffectPlayer by reflection, so the tests check what is actually playing and not only the
 * GameConfig flags. The flags are static and are loaded from the save when the game starts, so
 * each test sets or checks them after that start.
 */
package com.gardanix.vn.game.FriendlyFarm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.gardanix.vn.game.entity.Animal;
import com.gardanix.vn.game.util.EffectPlayer;
import com.gardanix.vn.game.util.ExitAds;
import com.gardanix.vn.game.util.MusicPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class QuitSoundTest {
	/**
	 * Sends a full back press, key down then key up, and returns the alert dialog Robolectric last
	 * saw shown; callers then check its title or press its buttons.
	 */
	static AlertDialog pressBack(XFramPlay play) {
		play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void backAsksToQuitNoPlaysOnYesSavesAndLeaves() throws Exception {
		XFramPlay play = GameHost.startFromLauncher(SaveRestoreTest.FARM).get();
		AlertDialog quit = pressBack(play);
		assertEquals("Quit game", shadowOf(quit).getTitle());
		// The negative answer must only dismiss the dialog: the activity must not be finishing and
		// the game must keep running.
		quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Lets the looper run briefly so the click and anything it posts take effect before the
		// checks.
		GameHost.idle(0.1);
		assertFalse(quit.isShowing());
		assertFalse(play.isFinishing());
		assertTrue(play.V.isRunning());

		// A distinctive coin count set just before quitting proves the save is written on the
		// positive answer: game_state must begin with 777 in place of FARM's 500, followed by
		// FARM's next fields unchanged.
		GameConfig.coins = 777;
		quit = pressBack(play);
		quit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		GameHost.idle(0.1);
		assertTrue(play.isFinishing());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(play).getString("game_state", "")
				.startsWith("777####30####100.0#200.0#0###"));
		// Quitting also stamps LAST_TIME_OPEN in prefPushDaily, so the 0 default would mean it was
		// never written.
		assertTrue(play.getSharedPreferences("prefPushDaily", 0).getLong("LAST_TIME_OPEN", 0) > 0);
		// Started activities and services are drained from the shadow queues into one list of
		// class names; order is not checked, only that ExitAds and MyServiceDaily are both there.
		List<String> started = new ArrayList<String>();
		for (Intent i; (i = shadowOf(play).getNextStartedActivity()) != null;) started.add(i.getComponent().getClassName());
		for (Intent i; (i = shadowOf(play).getNextStartedService()) != null;) started.add(i.getComponent().getClassName());
		assertTrue(started.toString(), started.contains(ExitAds.class.getName()));
		assertTrue(started.toString(), started.contains(MyServiceDaily.class.getName()));
	}

	/**
	 * Reads the static field named mediaPlayer on the given class, so renaming that field breaks
	 * these tests.
	 */
	static MediaPlayer player(Class<?> owner) {
		return ReflectionHelpers.getStaticField(owner, "mediaPlayer");
	}

	/**
	 * Presses and releases at the centre of the first animal in the first house, so the farm must
	 * have at least one house holding one animal, as FARM does.
	 */
	static void tapAnimal(XFramPlay play) {
		Animal animal = play.coteList.get(0).getListAni().get(0);
		float x = animal.getX() + animal.getWidth() / 2, y = animal.getY() + animal.getHeight() / 2;
		GameHost.touch(play, MotionEvent.ACTION_DOWN, x, y);
		GameHost.touch(play, MotionEvent.ACTION_UP, x, y);
	}

	@Test
	public void aFarmSavedWithMusicAndSoundsOffStartsWithBothOffAndSilent() throws Exception {
		// Swaps FARM's trailing 1####1, the music and sound flags, for 0####0 and leaves every
		// other record as saved.
		String saved = SaveRestoreTest.FARM.substring(0, SaveRestoreTest.FARM.length() - "1####1".length()) + "0####0";
		XFramPlay play = GameHost.startFromLauncher(saved).get();
		assertFalse(GameConfig.musicEnabled || GameConfig.soundEnabled);
		// Tile 1 on either HUD button is the off picture and tile 0 the on one, as the taps below
		// show.
		assertEquals(1, play.musicSprite.getCurrentTileIndex());
		assertEquals(1, play.soundSprite.getCurrentTileIndex());
		assertFalse(player(MusicPlayer.class).isPlaying());
		GameHost.tapHud(play, play.musicSprite);
		GameHost.tapHud(play, play.soundSprite);
		assertTrue(GameConfig.musicEnabled && GameConfig.soundEnabled);
		assertEquals(0, play.musicSprite.getCurrentTileIndex());
		assertEquals(0, play.soundSprite.getCurrentTileIndex());
		assertTrue(player(MusicPlayer.class).isPlaying());
	}

	@Test
	public void soundAndMusicButtonsToggleAndFollowTheFlagsOnResume() throws Exception {
		ActivityController<XFramPlay> game = GameHost.startFromLauncher(SaveRestoreTest.FARM);
		XFramPlay play = game.get();
		assertTrue(player(MusicPlayer.class).isPlaying());
		GameHost.tapHud(play, play.musicSprite);
		assertFalse(GameConfig.musicEnabled);
		assertEquals(1, play.musicSprite.getCurrentTileIndex());
		assertFalse(player(MusicPlayer.class).isPlaying());
		GameHost.tapHud(play, play.musicSprite);
		assertTrue(GameConfig.musicEnabled);
		assertEquals(0, play.musicSprite.getCurrentTileIndex());
		assertTrue(player(MusicPlayer.class).isPlaying());

		GameHost.tapHud(play, play.soundSprite);
		assertFalse(GameConfig.soundEnabled);
		assertEquals(1, play.soundSprite.getCurrentTileIndex());
		// The effect player is captured while sound is off, and the animal tap must leave that
		// same instance in place; with sound on, the same tap leaves a different MediaPlayer in
		// EffectPlayer, which is how a played effect is detected.
		MediaPlayer effect = player(EffectPlayer.class);
		tapAnimal(play);
		assertSame(effect, player(EffectPlayer.class));
		GameHost.tapHud(play, play.soundSprite);
		assertTrue(GameConfig.soundEnabled);
		assertEquals(0, play.soundSprite.getCurrentTileIndex());
		tapAnimal(play);
		assertNotSame(effect, player(EffectPlayer.class));

		// Flags changed while paused are applied on resume: the HUD tiles and the music follow
		// GameConfig, not the state from before the pause.
		game.pause();
		GameConfig.musicEnabled = false;
		GameConfig.soundEnabled = false;
		game.resume();
		assertEquals(1, play.musicSprite.getCurrentTileIndex());
		assertEquals(1, play.soundSprite.getCurrentTileIndex());
		assertFalse(player(MusicPlayer.class).isPlaying());
		game.pause();
		GameConfig.musicEnabled = true;
		GameConfig.soundEnabled = true;
		game.resume();
		assertEquals(0, play.musicSprite.getCurrentTileIndex());
		assertEquals(0, play.soundSprite.getCurrentTileIndex());
		assertTrue(player(MusicPlayer.class).isPlaying());
	}
}

/*
 * One test follows the quit path. The back key and the positive button of the game's alert finish
 * the game and start ExitAds, whose list rows are filled from the server's answer. A row click
 * starts a view intent for its game, and ExitAds' exit button finishes it and starts Exit, which
 * finishes itself as soon as it is set up.
 */
package com.gardanix.vn.game.FriendlyFarm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;

import com.gardanix.vn.game.util.ExitAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {
	@Test
	public void quittingShowsGameListWhoseRowsOpenTheirGamesAndExitCloses() throws Exception {
		XFramPlay play = GameHost.startFromLauncher().get();
		play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Online.started skips any other activity the game started on the way out and waits for
		// the ExitAds intent.
		Intent exitScreen = Online.started(play, ExitAds.class);
		assertTrue(play.isFinishing());

		// ExitAds is built from the intent the game started, so it gets exactly what the game
		// passed to it.
		ExitAds exitAds = Robolectric.buildActivity(ExitAds.class, exitScreen).setup().get();
		ListView games = (ListView) exitAds.findViewById(R.id.list_game);
		// The list is filled off the main thread, so the test waits until the adapter is set and
		// three rows are laid out.
		Online.await("the game list", () -> games.getAdapter() != null && games.getChildCount() == 3);
		ImageView picture = (ImageView) games.getChildAt(2).findViewById(R.id.list_image);
		// Row pictures are downloaded separately, after the rows exist.
		Online.await("the picture", () -> picture.getDrawable() != null);
		games.getChildAt(2).performClick();
		Intent open = shadowOf(exitAds).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("market://details?id=example.ponyride", open.getDataString());

		exitAds.findViewById(R.id.btnExit).performClick();
		assertTrue(exitAds.isFinishing());
		// Exit is built from the intent ExitAds started; being finished right after setup shows
		// Exit closes itself at once.
		Exit exit = Robolectric.buildActivity(Exit.class, Online.started(exitAds, Exit.class)).setup().get();
		assertTrue(exit.isFinishing());
	}
}

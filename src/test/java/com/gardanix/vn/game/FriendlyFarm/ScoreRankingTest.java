/*
 * Exercises score posting and the ranking dialog against the score server. ranking() fetches the
 * ranking XML through XMLParser, and the tests poll it with Online.await until a posted name and
 * score appear. Scores are posted when the game pauses and when submitScore is called, under a
 * device email account name or Player. RankAdapter turns ranking rows into views whose third
 * column is a level derived from the score.
 */
package com.gardanix.vn.game.FriendlyFarm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.gardanix.vn.game.net.XMLParser;
import com.gardanix.vn.game.util.RankAdapter;
import com.gardanix.vn.game.util.ScoreSubmitter;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScoreRankingTest {
	static String ranking() {
		try {
			// Any failure is returned as text, so an awaited condition simply stays false instead
			// of the poll throwing.
			return new XMLParser().getXmlFromUrl("http://scores.example:8089/sc/rank.jsp?game_id=338&count=99");
		} catch (Exception e) {
			return e.toString();
		}
	}

	/**
	 * Renders one adapter row with no recycled view and no parent, and returns its rank, name and
	 * score texts; list_image is read as a TextView, so the row layout must keep it one.
	 */
	static String[] row(RankAdapter adapter, int position) {
		View row = adapter.getView(position, null, null);
		return new String[] {((TextView) row.findViewById(R.id.list_image)).getText() + "",
				((TextView) row.findViewById(R.id.name)).getText() + "", ((TextView) row.findViewById(R.id.score)).getText() + ""};
	}

	@Test
	public void leavingPostsHarvestAndRankingShowsServerPagesByLevel() throws Exception {
		ActivityController<XFramPlay> game = GameHost.startFromLauncher();
		XFramPlay play = game.get();
		// Thirty-three scores, 100 to 132, fill more than the first page of 30, so the list has a
		// second page to load.
		for (int i = 0; i < 33; i++) {
			new ScoreSubmitter(play).postDataToServer("" + (100 + i), "rival" + i, "rival" + i, "338");
		}
		shadowOf(AccountManager.get(play)).addAccount(new Account("farmer.joe@mail.example", "com.google"));
		GameConfig.harvestCount = 57;
		// Pausing posts harvestCount under the added account's name; the poll waits until the
		// server lists it with 57.
		game.pause();
		Online.await("the score", () -> ranking().contains("<name>farmer.joe@mail.example</name><score>57</score>"));
		game.resume();

		GameHost.tapHud(play, play.listDialogButton);
		Online.await("the ranking", () -> play.listDialog != null && play.listDialog.adapter != null);
		ListViewDialog ranking = play.listDialog;
		assertTrue(ranking.isShowing());
		// The first page holds 30 rows, best first: the top score, 132, ranks 1 and shows level 4.
		assertEquals(30, ranking.listView.getCount());
		assertArrayEquals(new String[] {"1", "rival32", "4"}, row(ranking.adapter, 0));
		// Selecting the last row of the first page loads the next page, adding the three remaining
		// rivals and then the account's 57, which shows level 3, for 34 rows.
		ranking.listView.setSelection(29);
		Online.await("the next page", () -> ranking.items.size() == 34);
		assertArrayEquals(new String[] {"34", "farmer.joe@mail.example", "3"}, row(ranking.adapter, 33));
		assertTrue(ranking.loaded);
		// Selecting the end once everything is loaded must not fetch again, so pageIndex stays 30
		// and the list stays at 34.
		ranking.listView.setSelection(33);
		GameHost.idle(0.5);
		assertEquals(30, ranking.pageIndex);
		assertEquals(34, ranking.items.size());
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void scoreNameIsLastEmailAccountCleanedOrPlayerAndOfflineOnlyToasts() throws Exception {
		XFramPlay play = GameHost.startFromLauncher().get();
		GameConfig.harvestCount = 7;
		// With no accounts on the device, the score is posted as Player.
		play.submitScore();
		Online.await("Player", () -> ranking().contains("<name>Player</name><score>7</score>"));
		AccountManager accounts = AccountManager.get(play);
		shadowOf(accounts).addAccount(new Account("first@mail.example", "com.google"));
		shadowOf(accounts).addAccount(new Account("jo-ann+farm@mail-box.example", "com.google"));
		// Only the com.google accounts count, and the last one added is used; its name is posted
		// with - and + removed, so the first account never appears.
		shadowOf(accounts).addAccount(new Account("not an email", "com.other"));
		GameConfig.harvestCount = 99;
		ConnectivityManager network = play.getSystemService(ConnectivityManager.class);
		NetworkInfo online = network.getActiveNetworkInfo();
		// With no active network, submitScore shows the toast; the saved network info is put back
		// before the next submit.
		shadowOf(network).setActiveNetworkInfo(null);
		play.submitScore();
		assertEquals("No network connection, please check and try again!", ShadowToast.getTextOfLatestToast());
		shadowOf(network).setActiveNetworkInfo(online);
		GameConfig.harvestCount = 50;
		play.submitScore();
		Online.await("the cleaned name", () -> ranking().contains("<name>joannfarm@mailbox.example</name><score>50</score>"));
		assertFalse(ranking().contains("first@"));

		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		// The scores sit on each side of the level boundaries: 122334 means 19 is level 1, 20 to
		// 30 level 2, 31 to 80 level 3 and 81 level 4.
		for (String score : new String[] {"19", "20", "30", "31", "80", "81"}) {
			HashMap<String, String> entry = new HashMap<String, String>();
			entry.put("score", score);
			rows.add(entry);
		}
		RankAdapter levels = new RankAdapter(play, rows);
		String shown = "";
		for (int i = 0; i < rows.size(); i++) {
			shown += row(levels, i)[2];
		}
		assertEquals("122334", shown);
		TextView name = (TextView) levels.getView(0, null, null).findViewById(R.id.name);
		assertEquals(play.getResources().getDimension(R.dimen.text_size), name.getTextSize(), 0.01f);
	}
}

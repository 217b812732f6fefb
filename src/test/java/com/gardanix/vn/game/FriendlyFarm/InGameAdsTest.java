/*
 * Tests of the two ad paths shown while the game runs. The first is AdBuddizActivity, whose cached
 * ad picture opens a store page and is reported to StandInServer. The second is the IDTV banner in
 * topRightLayout, which changes image, reports clicks and is hidden and shown on a timer. @Before
 * fixes AppConfig's codes and clears the ad cache's file names. @After refills
 * StandInServer.ABZ_ADS, which one test empties.
 */
package com.gardanix.vn.game.FriendlyFarm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.example.atools.AppConfig;
import com.gardanix.vn.game.util.IdtvAds;
import com.purplebrain.adbuddiz.sdk.AdBuddizActivity;
import com.purplebrain.adbuddiz.sdk.AdBuddizSdk;
import com.purplebrain.adbuddiz.sdk.core.AdCache;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InGameAdsTest {
	/**
	 * A copy taken when the class loads, so restore can put the served ads back after a test
	 * clears the shared list.
	 */
	static final List<String[]> ADS = new ArrayList<String[]>(StandInServer.ABZ_ADS);

	/**
	 * The served config's codes, whether or not the splash's loader has finished (4 AdBuddiz, 5
	 * IDTV); the app's files are new in each test, so the ad cache forgets what it stored.
	 */
	@Before
	public void servedCodes() {
		AppConfig.minVersion = 4;
		AppConfig.configFlag = 5;
		IdtvAds.adsLoaded = false;
		// The static set is read by reflection and cleared, so a file name stored in an earlier
		// test cannot count as cached.
		ReflectionHelpers.<java.util.Set<?>>getStaticField(AdCache.class, "cachedFileNames").clear();
	}

	@After
	public void restore() {
		StandInServer.ABZ_ADS.clear();
		StandInServer.ABZ_ADS.addAll(ADS);
	}

	/**
	 * Depth-first search in child order for the first view of the given type that has a click
	 * listener; returns null when none is found.
	 */
	static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view) && view.hasOnClickListeners()) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void adBuddizShowsCachedAdWhoseClickIsReportedOrNothingWithoutAds() throws Exception {
		XFramPlay play = GameHost.startFromLauncher().get();
		AdBuddizActivity ad = Robolectric.buildActivity(AdBuddizActivity.class,
				Online.started(play, AdBuddizActivity.class)).setup().get();
		View screen = ad.getWindow().getDecorView();
		// Views without click listeners are skipped, so this finds the ad's clickable button, and
		// the ImageView found next is the clickable picture.
		assertNotNull(find(screen, Button.class));
		ImageView picture = find(screen, ImageView.class);
		assertNotNull(picture.getDrawable());
		picture.performClick();
		Intent open = shadowOf(ad).getNextStartedActivity();
		// The store link carries the game's package name as its referrer.
		assertEquals("market://details?id=example.ponyride&referrer=" + play.getPackageName(), open.getDataString());
		// The click is reported from another thread, so the test waits for exactly one logged
		// click.
		Online.await("the click report", () -> StandInServer.log("abzclick").size() == 1);
		assertEquals("1", StandInServer.log("abzshow").get(0).get("ad"));
		GameHost.idle(0.5);
		// Half a second after the click, the ad activity has finished.
		assertTrue(ad.isFinishing());

		// With the ad list empty, a fresh game start must not open the ad activity.
		StandInServer.ABZ_ADS.clear();
		play = GameHost.startFromLauncher().get();
		// An empty task is run on the SDK's executor and waited for, then the looper is idled,
		// before the started activities are read.
		AdBuddizSdk.getInstance().execute(() -> { }).get();
		GameHost.idle(0.1);
		// Every activity the game started is drained, and none may be AdBuddizActivity.
		for (Intent next; (next = shadowOf(play).getNextStartedActivity()) != null;) {
			assertNotEquals(AdBuddizActivity.class.getName(), next.getComponent().getClassName());
		}
	}

	@Test
	public void idtvBannerRotatesReportsClicksAndOverlayHidesAndReturns() throws Exception {
		XFramPlay play = GameHost.startFromLauncher().get();
		GameHost.tapHud(play, play.musicSprite);
		ImageView banner = (ImageView) play.topRightLayout.getChildAt(0);
		Online.await("the banner", () -> banner.getDrawable() != null);
		// The first image URL is kept so the wait below passes only once the banner has changed to
		// another image.
		String first = XFramPlay.adImageUrl;
		Online.await("the next banner", () -> !first.equals(XFramPlay.adImageUrl));
		banner.performClick();
		Intent open = shadowOf(play).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertTrue(open.getDataString().startsWith("http://games.example/"));
		Online.await("the click report", () -> StandInServer.log("adsclick").size() == 1);
		// The click report carries prf with the value android.
		assertEquals("android", StandInServer.log("adsclick").get(0).get("prf"));

		GameHost.tapHud(play, play.shopSprite);
		// The shop dialog has its own ad view in ads_layout, filled by its own download.
		ImageView shopAd = (ImageView) ((ViewGroup) play.dialog.findViewById(R.id.ads_layout)).getChildAt(0);
		Online.await("the shop's ad", () -> shopAd.getDrawable() != null);

		// Up to 30 half-seconds (15 s) are given for the banner layout to hide for the first time.
		for (int i = 0; i < 30 && play.topRightLayout.getVisibility() == View.VISIBLE; i++) {
			GameHost.idle(0.5);
		}
		// From that hiding the layout stays gone at 59 s and is shown again by 60.5 s. It is still
		// shown at 69.5 s and gone again at 70.5 s, so it is shown for about ten seconds.
		GameHost.idle(59);
		assertEquals(View.GONE, play.topRightLayout.getVisibility());
		GameHost.idle(1.5);
		assertEquals(View.VISIBLE, play.topRightLayout.getVisibility());
		GameHost.idle(9);
		assertEquals(View.VISIBLE, play.topRightLayout.getVisibility());
		GameHost.idle(1);
		assertEquals(View.GONE, play.topRightLayout.getVisibility());
	}
}

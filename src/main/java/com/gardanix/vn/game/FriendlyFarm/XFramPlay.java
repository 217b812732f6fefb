/*
 * Runs the main farm game screen on the AndEngine activity base. The engine calls onLoadEngine to
 * size the camera, onLoadResources to load fonts and texture regions, and onLoadScene to build an
 * 11-layer scene and start asynchronous setup. The factory methods create plots, crops, animal
 * houses, animals and tool sprites on fixed layers, and register each one as a touch area. Saved
 * state is rebuilt from delimited strings. Several of those methods overwrite shared fields such
 * as animal, feedSprite and handSprite, which hideActiveSprites later removes on the update
 * thread. Android dialogs serve the shop and warehouse, several ad SDKs fill banner and
 * interstitial slots, and onPause saves through GameState and submits the score.
 */
package com.gardanix.vn.game.FriendlyFarm;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Parcelable;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gardanix.vn.game.texture.TextureRegionFactory;
import com.gardanix.vn.game.image.ImageLoader;
import com.gardanix.vn.game.entity.Animal;
import com.gardanix.vn.game.entity.AnimalHouse;
import com.gardanix.vn.game.entity.Crop;
import com.gardanix.vn.game.FriendlyFarm.FarmTileSprite;
import com.gardanix.vn.game.entity.Goods;
import com.gardanix.vn.game.util.AdStatusMonitor;
import com.gardanix.vn.game.util.GameState;
import com.gardanix.vn.game.util.IdtvAds;
import com.gardanix.vn.game.util.ScoreSubmitter;
import com.gardanix.vn.game.util.SoundManager;
import com.example.atools.AppConfig;
import com.example.atools.AppUtils;
import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.purplebrain.adbuddiz.sdk.b_2;
import com.purplebrain.adbuddiz.sdk.c_2;
import com.smaato.soma.AdType;
import com.smaato.soma.BannerView;
import com.smaato.soma.FullScreenBanner;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import mobi.cyleren.android.ads.CylerenManager;

import org.anddev.andengine.opengl.c.a.a.a_2;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

import ixmelor.common.PushConfig;
import vn.clevernet.android.sdk.ClevernetView;

/**
 * Plays four callback roles: it is passed as the ad delegate in showInterstitialAds, as the scene
 * touch listener in onLoadScene, and as the listener of both the scroll detector and the
 * pinch-zoom detector built there.
 */
public class XFramPlay extends BaseGameActivity implements
		b_2, org.anddev.andengine.d.c.d,
		org.anddev.andengine.e.a.a.b.b,
		org.anddev.andengine.f.a.b.c {

	public static String adImageUrl = "";
	public static String adClickUrl = "";

	/**
	 * Holds the animal most recently built by createAnimal, since each call overwrites it.
	 * hideActiveSprites only detaches this one, and only while its move flag is set.
	 */
	Animal animal;

	org.anddev.andengine.d.e.d handSprite;

	org.anddev.andengine.d.e.a feedSprite;
	LinearLayout itemLayout;
	ImageView imgImage;
	TextView txtName;
	TextView txtPrice;
	TextView txtTime;
	Button btnBuy;

	/**
	 * Read by hideActiveSprites: while its move flag is set, it is dropped from spriteList and
	 * coteList and its removal is queued on the update thread.
	 */
	AnimalHouse cote;
	/**
	 * Read by hideActiveSprites: while its move flag is set, it is hidden at once, removed from
	 * spriteList and plotList, and its background is cleared on the update thread.
	 */
	FarmTileSprite soil;
	/**
	 * Shared by both dialogs. showBuyDialog builds a new one only when this is null or not
	 * showing, while showWarehouseDialog always replaces it.
	 */
	Dialog dialog;

	/**
	 * Assigned by the two IDTV ad loaders just before they start their loading thread.
	 */
	public Handler updateHandler;

	org.anddev.andengine.c.a.c camera;

	com.welreren.a.c.a.a.a soil2Region;

	private org.anddev.andengine.opengl.c.c.d arrowRegion;
	private org.anddev.andengine.opengl.b.a mFontBig;

	/**
	 * Camera zoom captured when a pinch starts. Each later pinch update multiplies this value by
	 * the gesture's total factor, so updates do not compound.
	 */
	private float baseZoom;

	private org.anddev.andengine.e.a.a.b.a mPinchZoomDetector;

	private org.anddev.andengine.f.a.b.d mSurfaceScrollDetector;

	org.anddev.andengine.c.a.a.a HUD;

	org.anddev.andengine.d.e.d background;
	org.anddev.andengine.d.e.d listDialogButton;
	org.anddev.andengine.d.e.d doneButton;
	org.anddev.andengine.d.e.d chatSprite;

	org.anddev.andengine.d.e.a musicSprite;
	org.anddev.andengine.d.e.a soundSprite;
	org.anddev.andengine.d.e.a shopSprite;
	org.anddev.andengine.d.e.a arrangeSprite;
	org.anddev.andengine.d.e.a warehouseSprite;

	com.welreren.a.b.b.b basketSprite;
	boolean harvestLocked, interactionLocked;

	/**
	 * Opacity mask of gfx/soil2.png indexed [x][y]: 1 where a pixel has any alpha, 0 where it is
	 * fully transparent. It stays null if the image cannot be loaded.
	 */
	byte[][] soilMask;

	/**
	 * When true, zoom and scroll are ignored, createStarterPlots adds the guide arrow and welcome
	 * bubble, and showBuyDialog leaves the tab and close buttons without listeners.
	 */
	boolean isShopOpen;
	boolean editMode;
	boolean dragging, eggsCollected, chickensFed, eggHintShown;

	org.anddev.andengine.opengl.b.a mFontWhite;
	private org.anddev.andengine.opengl.b.a mFontBrown;
	org.anddev.andengine.opengl.b.a mFontSmall;

	/**
	 * Default preferences, set in onLoadScene. addShortcut reads them, so it relies on onLoadScene
	 * having run first.
	 */
	SharedPreferences prefs;

	private SharedPreferences.Editor prefsEditor;

	com.welreren.a.c.a.a.a houseRegion;
	private com.welreren.a.c.a.a.a corfRegion;
	com.welreren.a.c.a.a.a soilRegion;
	com.welreren.a.c.a.a.a handRegion;

	/**
	 * Root scene built in onLoadScene with 11 empty child entities. The GameConfig level constants
	 * are the indexes passed to getChild to pick a layer.
	 */
	org.anddev.andengine.d.c.b gameScene;

	private a_2 mFontTextureAtlasBig;
	private a_2 mFontTextureAtlasBrown;

	// header bar texture
	org.anddev.andengine.opengl.c.c.b_2 backgroundRegion;
	org.anddev.andengine.opengl.c.c.b_2 barStarRegion;
	org.anddev.andengine.opengl.c.c.b_2 barRegion;
	org.anddev.andengine.opengl.c.c.b_2 barCoinRegion;
	org.anddev.andengine.opengl.c.c.b_2 bar1Region;
	private org.anddev.andengine.opengl.c.c.b_2 helpRegion;
	private org.anddev.andengine.opengl.c.c.b_2 checkRegion;
	org.anddev.andengine.opengl.c.c.b_2 chatRegion;
	private org.anddev.andengine.opengl.c.c.b_2 timerRegion;

	private org.anddev.andengine.opengl.c.c.d musicRegion;
	private org.anddev.andengine.opengl.c.c.d soundRegion;
	private org.anddev.andengine.opengl.c.c.d shopRegion;
	private org.anddev.andengine.opengl.c.c.d arrangeRegion;
	private org.anddev.andengine.opengl.c.c.d warehouseRegion;
	org.anddev.andengine.opengl.c.c.d plantRegion;
	org.anddev.andengine.opengl.c.c.d starRegion;
	private org.anddev.andengine.opengl.c.c.d harvestRegion;
	org.anddev.andengine.opengl.c.c.d harvest1Region;
	org.anddev.andengine.opengl.c.c.d feedRegion;

	ListViewDialog listDialog;

	private LinearLayout btnBuy1Layout;
	private LinearLayout btnBuy2Layout;
	private LinearLayout btnBuy3Layout;
	private LinearLayout btnBuy4Layout;

	private InterstitialAd interstitialAd;

	// welcome message
	org.anddev.andengine.d.f.b chatText;

	org.anddev.andengine.d.e.a plantSeedSprite;

	org.anddev.andengine.d.e.a arrowSprite;

	/**
	 * spriteList collects soil sprites, plots and houses, while plotList and coteList hold only
	 * their own kind. onPause hands plotList, coteList and goodsList to GameState as they are.
	 */
	List<org.anddev.andengine.d.d.c> spriteList;
	List<AnimalHouse> coteList;
	List cropList;
	List<FarmTileSprite> plotList;

	List goodsList;

	LinearLayout shopListLayout;
	View itemView;

	org.anddev.andengine.d.f.a coinLabel, harvestLabel, starLabel;

	/**
	 * Both are built in onCreate: hintTimer spans 60 s and popupTimer 10 s, each ticking every
	 * second. Only popupTimer is started there.
	 */
	CountDownTimer hintTimer;
	CountDownTimer popupTimer;

	/**
	 * Two badge slots, each a sprite plus a text, that toggleTimer alternates between. Each sprite
	 * is created on first use and only moved after that.
	 */
	org.anddev.andengine.d.e.d timerSprite;
	org.anddev.andengine.d.e.d timerSpriteAlt;
	org.anddev.andengine.d.f.b timerText;
	org.anddev.andengine.d.f.b timerTextAlt;

	/**
	 * Filled by TextureRegionFactory in onLoadResources and indexed by crop type, so any crop type
	 * read back by restoreSoilState must be a valid index.
	 */
	public ArrayList<org.anddev.andengine.opengl.c.c.d> cropRegions = new ArrayList<>();

	/**
	 * Filled in onLoadResources and indexed by house id. restoreCoteState looks up
	 * coteRegions.get(id), so every saved id must be a valid index.
	 */
	public ArrayList<com.welreren.a.c.a.a.a> coteRegions = new ArrayList<>();

	/**
	 * Crop type given to the two ready-to-harvest crops in createStarterPlots; it starts at 0.
	 */
	int cropIndex = 0;

	protected boolean feedMode = true;
	protected boolean harvestMode = true;

	/**
	 * Chooses the slot toggleTimer uses next: true picks the first badge, false the second. Each
	 * call flips it, and a scene touch-down forces it to false.
	 */
	boolean canStartTimer = true;
	boolean timerRunning = false;

	float lastTouchX = 0, lastTouchY = 0;
	float dragOffsetX = 0, dragOffsetY = 0;

	/**
	 * Tab filled when showBuyDialog opens: 0 seeds, 1 animals, 2 feed, 3 buildings. Any other
	 * value leaves the freshly inflated list empty.
	 */
	int shopMode = 0;

	private boolean adsEnabled = true;
	/**
	 * onPause only writes lists through GameState while this is true.
	 */
	boolean shouldSaveState = false;
	private AdStatusMonitor adStatusMonitor = null;
	RelativeLayout topRightLayout = null;
	private ClevernetView clevernetView = null;
	private AdView adView = null;
	/**
	 * Created once with this activity and reused as the callback by both Clevernet view builders.
	 */
	public vn.clevernet.android.sdk.y clevernetListener = new ClevernetAdListener(this);
	private String regId = "";
	/**
	 * Set by registerClient to a text for the current registration step, or to the message of the
	 * last exception caught there.
	 */
	private String registrationStatus = "Chua dang ky";

	/**
	 * Wraps the banner in a full-screen RelativeLayout, adds it over the game view and pins the
	 * banner to the top-right corner. Each call adds a new overlay and repoints topRightLayout at
	 * it.
	 */
	@SuppressLint("NewApi")
	private RelativeLayout addTopRightView(boolean addBackgroudValue,
			View bannerView) {
		topRightLayout = new RelativeLayout(this);
		final RelativeLayout.LayoutParams bannerViewParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		// View.setAlpha exists only from API level 11, hence the check. On older devices the
		// overlay stays fully opaque, otherwise it is drawn at 55 % opacity.
		if (Integer.valueOf(android.os.Build.VERSION.SDK) >= 11) {
			topRightLayout.setAlpha(0.55f);
		}
		bannerViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		bannerViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		topRightLayout.addView(bannerView, bannerViewParams);
		addContentView(topRightLayout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		return topRightLayout;
	}

	/**
	 * Builds a draggable animal and a hidden status icon above it, both on the animal layer, and
	 * makes only the animal a touch area. The new animal replaces the shared animal field, which
	 * is also the return value.
	 */
	Animal createAnimal(final int aniIndex, final float pX,
			final float pY, com.welreren.a.c.a.a.c objRegion) {

		animal = new DraggableAnimalSprite(this, aniIndex, pX, pY, objRegion);

		org.anddev.andengine.d.e.a status = new org.anddev.andengine.d.e.a(
				animal.getX(), animal.getY() - harvestRegion.getHeight(),
				harvestRegion.clone());
		// The icon is as tall as harvestRegion but only a fifth of its width. Starting at the
		// animal's top-left, it sits exactly one region height above the animal.
		status.setSize(harvestRegion.getWidth() / 5,
				harvestRegion.getHeight());

		// For animal id 0 the icon starts at the animal's horizontal midpoint instead of its left
		// edge. For example, an animal at x = 100 with width 60 gets the icon at x = 130.
		if (animal.getId() == 0) {
			status.setPosition(
					animal.getX() + animal.getWidth() / 2.0F,
					animal.getY() - harvestRegion.getHeight());
		}
		animal.setStatus(status);

		status.setVisible(false);
		animal.setVisible(true);

		gameScene.getChild(GameConfig.animalLevel).attachChild(animal);
		gameScene.getChild(GameConfig.animalLevel).attachChild(status);
		gameScene.registerTouchArea(animal);

		return animal;
	}

	/**
	 * Adds the house to both spriteList and coteList, so hideActiveSprites can later remove it
	 * from both. It is attached to the house layer and made a touch area there.
	 */
	AnimalHouse createCoteSprite(final int coteIndex,
			final org.anddev.andengine.d.c.b scene, final float pX,
			final float pY, com.welreren.a.c.a.a.a coteRegion) {
		final AnimalHouse aSprite = new AnimalHouseSprite(this, coteIndex, pX, pY,
				coteRegion, scene);

		spriteList.add(aSprite);
		coteList.add(aSprite);

		scene.getChild(GameConfig.coteLevel).attachChild(aSprite);
		scene.registerTouchArea(aSprite);

		return aSprite;
	}

	/**
	 * Builds a crop on the cropLevel layer. The region is cloned so each crop animates its own
	 * frame.
	 */
	Crop createCropSprite(final org.anddev.andengine.d.c.b scene,
			final float pX, final float pY, final int cType,
			final org.anddev.andengine.opengl.c.c.d cropRegion) {
		final Crop cSprite = new Crop(cType, pX, pY, cropRegion.clone());

		// Only cropList records the crop. A plot that owns it keeps its own reference through
		// setCrop.
		cropList.add(cSprite);

		scene.getChild(GameConfig.cropLevel).attachChild(cSprite);
		scene.registerTouchArea(cSprite);

		return cSprite;
	}

	/**
	 * Formats a duration given in minutes as MM:SS'.
	 * 
	 * @param timeout
	 *            duration in minutes
	 * @return The formatted String
	 */
	private String formatMinutes(float timeout) {

		// Truncates to whole seconds first. For example, 1.5 minutes gives s = 90 and "01:30'",
		// while 0.005 minutes gives s = 0 and "00:00'". Minutes are zero-padded only below 10, so
		// 125 gives "125:00'".
		int s = (int) (timeout * 60);
		String res = "";
		Log.e("Time", "" + s);
		if (s / 60 < 10) {
			res += "0" + s / 60 + ":";
		} else {
			res += s / 60 + ":";
		}

		if (s % 60 < 10) {
			res += "0" + (s % 60) + "'";
		} else {
			res += (s % 60) + "'";
		}

		return res;
	}

	/**
	 * Formats a duration in milliseconds as HH:mm:ss, or 00:00:00 when it has
	 * run out.
	 */
	String formatDuration(long duration) {
		String res = "";

		// Example: 3,723,000 ms gives h = 1, m = 62 % 60 = 2 and s = 3,723 % 60 = 3, so the result
		// is "01:02:03". Hours are not wrapped at 24. Zero or negative input skips the arithmetic
		// and returns "00:00:00".
		if (duration > 0L) {
			Log.e("Time", "" + duration);
			int h = (int) duration / 3600000;
			if (h < 10) {
				res += "0" + h + ":";
			} else {
				res += h + ":";
			}
			int m = (int) (duration / 60000) % 60;
			if (m < 10) {
				res += "0" + m + ":";
			} else {
				res += m + ":";
			}

			int s = (int) (duration / 1000) % 60;

			if (s < 10) {
				res += "0" + s;
			} else {
				res += s;
			}
		} else {
			res += "00:00:00";
		}

		return res;
	}

	/**
	 * Overwrites feedSprite, so hideActiveSprites only ever removes the most recent feed sprite.
	 */
	org.anddev.andengine.d.e.a createFeedSprite(final int feedType,
			final float pX, final float pY,
			final org.anddev.andengine.opengl.c.c.d feedRegion) {

		// The current tile is set to feedType, so the sprite shows that feed's frame. It lives on
		// the top layer with its own touch area.
		feedSprite = new FeedSprite(this, pX, pY, feedRegion, feedType);

		feedSprite.setCurrentTileIndex(feedType);

		gameScene.getChild(GameConfig.topLevel).attachChild(feedSprite);
		gameScene.registerTouchArea(feedSprite);

		return feedSprite;
	}

	/**
	 * Overwrites handSprite. A touch-down and hideActiveSprites remove whichever sprite it holds
	 * at that moment.
	 */
	org.anddev.andengine.d.e.d createHandSprite(final float pX,
			final float pY, final org.anddev.andengine.opengl.c.c.b_2 tileRegion) {

		// Placed on the top layer and registered as a touch area, so it receives taps ahead of
		// lower layers.
		handSprite = new HandSprite(this, pX, pY, tileRegion);

		gameScene.getChild(GameConfig.topLevel).attachChild(handSprite);
		gameScene.registerTouchArea(handSprite);

		return handSprite;
	}

	/**
	 * Builds a plain sprite on the background layer. It goes into spriteList but not plotList, so
	 * it is not among the plots onPause hands to GameState.
	 */
	private org.anddev.andengine.d.e.d createSoilSprite(
			final org.anddev.andengine.d.c.b scene, final float pX,
			final float pY, final com.welreren.a.c.a.a.a soilRegion) {

		final org.anddev.andengine.d.e.d sprite = new org.anddev.andengine.d.e.d(pX,
				pY, soilRegion);

		spriteList.add(sprite);

		scene.getChild(GameConfig.backgroundLevel).attachChild(sprite);
		scene.registerTouchArea(sprite);

		return sprite;
	}

	/**
	 * Create a text label for timer GUI
	 * 
	 * @param pX
	 * @param pY
	 * @param pText
	 * @return
	 */
	org.anddev.andengine.d.f.b createFloatingText(final float pX,
			final float pY, final String pText) {
		org.anddev.andengine.d.f.b txt = new org.anddev.andengine.d.f.b(pX, pY, mFontWhite,
				pText, org.anddev.andengine.g.g.LEFT);
		// Moves the text left by half its width, so pX becomes its horizontal centre. For example,
		// a 40-wide text at pX = 200 starts at x = 180.
		txt.setPosition(pX - txt.getWidth() / 2, pY);

		txt.setSize(5.0F, 5.0F);

		// Registers a 1-second timer handler with FloatInHandler, built without the true flag that
		// toggleTimer passes. The text itself is returned unattached, so the caller must attach
		// it.
		this.gameScene.registerUpdateHandler(new org.anddev.andengine.c.b.c.b(1.0F,
				new FloatInHandler(this, txt)));

		return txt;
	}

	/**
	 * Move the welcome message to new position at crop site.
	 * 
	 * @param pX
	 *            the crop X coordinate
	 * @param pY
	 *            the crop Y coordinate
	 */
	void moveGuideArrow(final float pX, final float pY) {
		arrowSprite.setPosition(pX, pY);

		// Recomputes the bubble and text positions from the arrow the same way createStarterPlots
		// does. The bubble is centred over the arrow and raised by two thirds of its height, and
		// the text is centred in the bubble. arrowSprite, chatSprite and chatText are only created
		// when isShopOpen is set, so they must exist before this runs.
		chatSprite.setPosition(arrowSprite.getX()
				+ (arrowSprite.getWidthScaled() - chatRegion.getWidth()) / 2.0F,
				arrowSprite.getY() - (chatRegion.getHeight()) * 2 / 3);
		chatText.setPosition(chatSprite.getX()
				+ (chatSprite.getWidth() - chatText.getWidth()) / 2.0F,
				chatSprite.getY()
						+ (chatRegion.getHeight() / 2 - chatText.getHeight() / 2.0F));
	}

	/**
	 * Shows a countdown badge at the given position. Successive calls
	 * alternate between two badge slots.
	 */
	void toggleTimer(float pX, float pY, long pDuration) {
		// The first slot is used while canStartTimer is true, and the call then clears the flag,
		// so back-to-back calls alternate slots. A scene touch-down also clears it, so the next
		// call after any touch uses the second slot.
		if (canStartTimer) {
			timerRunning = true;
			canStartTimer = false;
			// Each slot's sprite is built once and attached to the root scene, not to a layer.
			// Later calls just move it, centred on pX.
			if (timerSprite != null) {
				timerSprite.setPosition(pX - timerRegion.getWidth() / 2, pY);
			} else {
				timerSprite = new org.anddev.andengine.d.e.d(pX - timerRegion.getWidth()
						/ 2, pY, timerRegion);
				gameScene.attachChild(timerSprite);
			}
			if (timerText != null) {
				// Removal of the previous text is queued on the update thread before a fresh text
				// replaces the field.
				this.runOnUpdateThread(new RemoveTimerTextRunnable(this));
			}
			// pDuration is an absolute end time in milliseconds, because the shown value is
			// pDuration minus the current time. An end time 90 s from now starts at "00:01:30".
			timerText = new org.anddev.andengine.d.f.b(pX, pY, mFontWhite, formatDuration(pDuration
					- System.currentTimeMillis()), org.anddev.andengine.g.g.LEFT);
			// Shifts the text left by two fifths of its width from pX and centres it vertically
			// inside the badge sprite.
			timerText.setPosition(pX - timerText.getWidth() * 2.0F / 5.0F,
					timerSprite.getY() + (timerSprite.getHeight() - timerText.getHeight()) / 2.0F);
			timerText.setSize(5.0F, 5.0F);
			gameScene.attachChild(timerText);
			// Adds a repeating 0.1 s handler that keeps this slot updated. Every call registers
			// another one, so it is never reused.
			gameScene.registerUpdateHandler(new org.anddev.andengine.c.b.c.b(0.1f, true,
					new SpawnTimerHandler(this, pX, pY, pDuration)));
		} else {
			// Second slot: mirrors the first branch on the Alt fields and sets canStartTimer back
			// to true, so the next call returns to the first slot.
			canStartTimer = true;
			timerRunning = false;
			if (timerSpriteAlt != null) {
				timerSpriteAlt.setPosition(pX - timerRegion.getWidth() / 2, pY);
			} else {
				timerSpriteAlt = new org.anddev.andengine.d.e.d(pX - timerRegion.getWidth()
						/ 2, pY, timerRegion);
				gameScene.attachChild(timerSpriteAlt);
			}
			if (timerTextAlt != null) {
				this.runOnUpdateThread(new RemoveTimerTextAltRunnable(this));
			}
			timerTextAlt = new org.anddev.andengine.d.f.b(pX, pY, mFontWhite, formatDuration(pDuration
					- System.currentTimeMillis()), org.anddev.andengine.g.g.LEFT);
			timerTextAlt.setPosition(pX - timerTextAlt.getWidth() * 2.0F / 5.0F,
					timerSpriteAlt.getY() + (timerSpriteAlt.getHeight() - timerTextAlt.getHeight()) / 2.0F);
			timerTextAlt.setSize(5.0F, 5.0F);
			gameScene.attachChild(timerTextAlt);
			gameScene.registerUpdateHandler(new org.anddev.andengine.c.b.c.b(0.1f, true,
					new SecondSpawnTimerHandler(this, pX, pY, pDuration)));
		}
	}

	/**
	 * Rebuilds the list as the seed tab: the first tab gets the highlighted bar_shop background
	 * and the other three get bar_shop2. The other fill methods use the same pattern.
	 */
	void fillSeedShop(LayoutInflater inflater) {
		shopListLayout.removeAllViews();
		btnBuy1Layout.setBackgroundResource(R.drawable.bar_shop);

		btnBuy2Layout.setBackgroundResource(R.drawable.bar_shop2);

		btnBuy3Layout.setBackgroundResource(R.drawable.bar_shop2);

		btnBuy4Layout.setBackgroundResource(R.drawable.bar_shop2);

		// Exactly eight seeds are listed, so the GameConfig crop arrays must hold at least eight
		// entries.
		for (int i = 0; i < 8; i++) {
			itemView = inflater.inflate(R.layout.item_layout, null);
			itemLayout = (LinearLayout) itemView
					.findViewById(R.id.itemlayout);
			// Item size follows the real screen size: 220 px per 800 px of width. With scaleWidth
			// 1280 and scaleHeight 720, an item is 352 × 403 px.
			itemLayout.getLayoutParams().width = (int) (220 * GameConfig.scaleWidth / 800);
			itemLayout.getLayoutParams().height = (int) (0.56f * GameConfig.scaleHeight);
			shopListLayout.addView(itemView);

			imgImage = (ImageView) itemView.findViewById(R.id.imgImage);
			imgImage.setBackgroundResource(GameConfig.cropIds[i]);
			imgImage.setOnClickListener(new SeedImageClickListener(this, i));

			txtName = (TextView) itemView.findViewById(R.id.txtName);
			txtName.setText("" + GameConfig.cropNames[i]);
			txtName.setTypeface(GameConfig.typeface);
			txtName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.text_size));

			txtTime = (TextView) itemView.findViewById(R.id.txtTime);
			txtTime.setTypeface(GameConfig.typeface);
			txtTime.setText("" + formatMinutes(GameConfig.cropGrowthTimes[i]));
			txtTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.text_size));

			txtPrice = (TextView) itemView.findViewById(R.id.txtCoin);
			txtPrice.setTypeface(GameConfig.typeface);
			txtPrice.setText("" + GameConfig.cropCosts[i]);
			txtPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.text_size));

			btnBuy = (Button) itemView.findViewById(R.id.btnBuy);
			// The buy button shows 90 % of the listed cost in integer arithmetic. For example, 50
			// shows 45, and 15 shows 13 because 1350 / 100 truncates.
			btnBuy.setText("" + GameConfig.cropCosts[i] * 90 / 100);
			btnBuy.setTypeface(GameConfig.typeface);
			btnBuy.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.text_size));
			btnBuy.setOnClickListener(new SeedBuyClickListener(this, i));
		}
	}

	/**
	 * Each call replaces adStatusMonitor and asks it to load ads for PushConfig.senderId. The
	 * callback receives the target layout so it can fill it when ads arrive.
	 */
	void loadAdsIntoLayout(LinearLayout adsLayout) {
		adStatusMonitor = new AdStatusMonitor(
				new AdsLayoutCallback(this, adsLayout));
		adStatusMonitor.onLoadAds(getApplicationContext(),
				PushConfig.senderId, 1);
	}

	/**
	 * Defers the label change to the engine's update thread instead of changing scene text from
	 * the calling thread.
	 */
	void updateTextLabel(String text) {
		this.runOnUpdateThread(new UpdateTextLabelRunnable(this, text));
	}

	/**
	 * Refreshes the status icons for the given animal list on the update thread. restoreCoteState
	 * calls it once per restored house.
	 */
	void scheduleListUpdate(ArrayList list) {
		this.runOnUpdateThread(new RefreshStatusIconsRunnable(this, list));
	}

	/**
	 * Adds a full-screen overlay with the banner pinned bottom-left, as wide as the real screen
	 * and 70 px tall.
	 */
	private RelativeLayout addBottomLeftView(boolean addBackgroudValue,
			View bannerView) {
		RelativeLayout bottomLeftLayout = new RelativeLayout(this);
		final RelativeLayout.LayoutParams bannerViewParams = new RelativeLayout.LayoutParams(
				(int) GameConfig.scaleWidth, 70);
		bannerViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bannerViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		bottomLeftLayout.addView(bannerView, bannerViewParams);
		addContentView(bottomLeftLayout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return bottomLeftLayout;
	}

	/**
	 * Builds a plot plus a soil2Region background centred on it, offset by half the size
	 * difference between the two regions. For example, soil2 200×100 over soil 180×90 puts the
	 * background at (pX − 10, pY − 5).
	 */
	final FarmTileSprite createSoilPlot(final org.anddev.andengine.d.c.b scene,
			final float pX, final float pY, final com.welreren.a.c.a.a.a plotRegion) {
		FarmTileSprite plot = new FarmTileSprite(this, pX, pY, plotRegion, scene);
		plot.setBg(new org.anddev.andengine.d.e.d(pX - (soil2Region.getWidth() - soilRegion.getWidth()) / 2,
				pY - (soil2Region.getHeight() - soilRegion.getHeight()) / 2, soil2Region));
		spriteList.add(plot);
		plotList.add(plot);
		// The plot and its background both go on the soil layer, but only the plot is a touch
		// area.
		scene.getChild(GameConfig.soilLevel).attachChild(plot);
		scene.getChild(GameConfig.soilLevel).attachChild(plot.getBg());
		scene.registerTouchArea(plot);
		return plot;
	}

	/**
	 * Builds a mask from gfx/soil2.png: 1 for opaque pixels, 0 for
	 * transparent ones.
	 */
	private void loadSoilMask() {
		InputStream stream = null;
		Bitmap bitmap;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// ARGB_4444 keeps a 4-bit alpha channel, which is all the mask needs.
			options.inPreferredConfig = Bitmap.Config.ARGB_4444;
			stream = getAssets().open("gfx/soil2.png");
			bitmap = BitmapFactory.decodeStream(stream, null, options);
		} catch (IOException e) {
			bitmap = null;
		} finally {
			// The stream is closed in finally, whether decoding succeeded or threw.
			org.anddev.andengine.g.k.close(stream);
		}
		if (bitmap != null) {
			// The first index is x (width) and the second is y (height), so lookups must use
			// mask[x][y].
			soilMask = new byte[bitmap.getWidth()][bitmap.getHeight()];
			for (int x = 0; x < bitmap.getWidth(); x++) {
				for (int y = 0; y < bitmap.getHeight(); y++) {
					// Any non-zero alpha counts as solid, so half-transparent edge pixels are
					// marked 1.
					soilMask[x][y] = (byte) (Color.alpha(bitmap.getPixel(x, y)) == 0 ? 0 : 1);
				}
			}
			bitmap.recycle();
			System.out.printf("Bitmap size %d %d\n", bitmap.getWidth(),
					bitmap.getHeight());
			return;
		}
		System.out.printf("Bitmap size error\n");
	}

	/**
	 * Lays out the starting plots, two of them with crops ready to harvest.
	 * When isShopOpen is set, the arrow and welcome message are shown as well.
	 */
	void createStarterPlots(float pX, float pY) {
		// The guide arrow, bubble and welcome text exist only when isShopOpen is set, and
		// moveGuideArrow depends on them.
		if (isShopOpen) {
			arrowSprite = new org.anddev.andengine.d.e.a(
					(soil2Region.getWidth() - arrowRegion.getWidth() / 2) / 2 + pX,
					pY - arrowRegion.getHeight(), arrowRegion);
			arrowSprite.setScale(0.8F);
			arrowSprite.animate(200L);
			gameScene.attachChild(arrowSprite);
			chatSprite = new org.anddev.andengine.d.e.d(
					arrowSprite.getX() + (arrowSprite.getWidthScaled() - chatRegion.getWidth()) / 2.0F,
					arrowSprite.getY() - chatRegion.getHeight() * 2 / 3, chatRegion);
			gameScene.attachChild(chatSprite);
			// The text is created at a provisional position, then centred inside the bubble on the
			// next line.
			chatText = new org.anddev.andengine.d.f.b(camera.getWidth() / 5.0F,
					camera.getHeight() / 2.0F - chatRegion.getHeight(), mFontSmall,
					"Welcome to your Farm!\nLet's get started\n by harvesting your crops.",
					org.anddev.andengine.g.g.CENTER);
			chatText.setPosition(chatSprite.getX() + (chatSprite.getWidth() - chatText.getWidth()) / 2.0F,
					chatSprite.getY() + (chatRegion.getHeight() / 2 - chatText.getHeight() / 2.0F));
			chatText.setSize(5.0F, 5.0F);
			gameScene.attachChild(chatText);
		}
		FarmTileSprite firstPlot = createSoilPlot(gameScene, pX, pY, soilRegion);
		// Centres a crop that is a fifth of the region's width on the soil2 tile. For example,
		// tile width 200 and crop region width 400 give a crop 80 wide at x = pX + 60.
		float cropX = pX + (soil2Region.getWidth()
				- cropRegions.get(cropIndex).getWidth() / 5) / 2;
		float cropY = pY - cropRegions.get(0).getHeight() / 2;
		// The y argument simplifies to pY + h − cropHeight, so the crop's bottom meets the tile's
		// bottom edge. For example, h = 100 and crop height 120 give y = pY − 20.
		firstPlot.setCrop(createCropSprite(gameScene, cropX,
				(int) ((soil2Region.getHeight() * 2
						- cropRegions.get(0).getHeight()) / 2 + cropY),
				cropIndex, cropRegions.get(0).clone()));
		firstPlot.setIsPlant(true);
		// Frame 4 plus setHarv(true) makes the crop start ready to harvest.
		firstPlot.getCrop().setCurrentTileIndex(4);
		firstPlot.getCrop().setHarv(true);
		// Setting move to false fixes the plot in place, so hideActiveSprites leaves it alone.
		firstPlot.setMove(false);
		// Six plots form a diamond in steps of half a soil2 tile: (0,0), (−w/2,h/2), (w/2,h/2),
		// (0,h), (w,h) and (w/2,3h/2), where w and h are the soil2 width and height. Only the
		// first two get crops.
		FarmTileSprite secondPlot = createSoilPlot(gameScene, pX - soil2Region.getWidth() / 2,
				soil2Region.getHeight() / 2 + pY, soilRegion);
		float secondCropX = pX - soil2Region.getWidth() / 2
				+ (soil2Region.getWidth()
						- cropRegions.get(cropIndex).getWidth() / 5) / 2;
		float secondCropY = pY + soil2Region.getHeight() / 2
				- cropRegions.get(0).getHeight() / 2;
		secondPlot.setCrop(createCropSprite(gameScene, secondCropX,
				(int) ((soil2Region.getHeight() * 2
						- cropRegions.get(0).getHeight()) / 2 + secondCropY),
				cropIndex, cropRegions.get(0).clone()));
		secondPlot.setIsPlant(true);
		secondPlot.getCrop().setCurrentTileIndex(4);
		secondPlot.getCrop().setHarv(true);
		secondPlot.setMove(false);
		createSoilPlot(gameScene, soil2Region.getWidth() / 2 + pX, soil2Region.getHeight() / 2 + pY, soilRegion)
				.setMove(false);
		createSoilPlot(gameScene, pX, soil2Region.getHeight() + pY, soilRegion).setMove(false);
		createSoilPlot(gameScene, soil2Region.getWidth() + pX, soil2Region.getHeight() + pY, soilRegion)
				.setMove(false);
		createSoilPlot(gameScene, soil2Region.getWidth() / 2 + pX, soil2Region.getHeight() * 3 / 2 + pY,
				soilRegion).setMove(false);
	}

	/**
	 * Mode 1 tab: four entries from animalIds, animalNames, animalTimes and animalCosts. The
	 * buy button shows animalCosts too.
	 */
	void fillAnimalShop(LayoutInflater inflater) {
		shopListLayout.removeAllViews();
		// Highlights the second tab and resets the other three. As with seeds, each item's size
		// scales with the screen.
		btnBuy2Layout.setBackgroundResource(R.drawable.bar_shop);

		btnBuy1Layout.setBackgroundResource(R.drawable.bar_shop2);

		btnBuy3Layout.setBackgroundResource(R.drawable.bar_shop2);

		btnBuy4Layout.setBackgroundResource(R.drawable.bar_shop2);

		for (int i = 0; i < 4; i++) {
			itemView = inflater.inflate(R.layout.buyitem_layout, null);
			itemLayout = (LinearLayout) itemView
					.findViewById(R.id.itemlayout);
			itemLayout.getLayoutParams().width = (int) (220 * GameConfig.scaleWidth / 800);
			itemLayout.getLayoutParams().height = (int) (0.56f * GameConfig.scaleHeight);
			shopListLayout.addView(itemView);

			imgImage = (ImageView) itemView.findViewById(R.id.imgImage);
			imgImage.setBackgroundResource(GameConfig.animalIds[i]);
			imgImage.setOnClickListener(new AnimalImageClickListener(this, i));

			txtName = (TextView) itemView.findViewById(R.id.txtName);
			txtName.setTypeface(GameConfig.typeface);
			txtName.setText("" + GameConfig.animalNames[i]);
			txtName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.text_size));

			txtTime = (TextView) itemView.findViewById(R.id.txtTime);
			txtTime.setTypeface(GameConfig.typeface);
			txtTime.setText("" + formatMinutes(GameConfig.animalTimes[i]));
			txtTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.text_size));

			txtPrice = (TextView) itemView.findViewById(R.id.txtCoin);
			txtPrice.setTypeface(GameConfig.typeface);
			txtPrice.setText("" + GameConfig.animalCosts[i]);
			txtPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.text_size));

			btnBuy = (Button) itemView.findViewById(R.id.btnBuy);
			btnBuy.setTypeface(GameConfig.typeface);
			btnBuy.setText("" + GameConfig.animalCosts[i]);
			btnBuy.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.text_size));
			btnBuy.setOnClickListener(new AnimalBuyClickListener(this, i));
		}
	}

	/**
	 * The banner is added to the layout (skipped when the layout is null), then configured, loaded
	 * asynchronously with auto-reload and given a transparent background. It still loads when it
	 * was not added to any layout.
	 */
	void loadSmaatoIntoLayout(LinearLayout bannerLayout) {
		BannerView bannerView = new BannerView(this);
		if (bannerLayout != null && bannerView != null) {
			bannerLayout.addView(bannerView);
		}
		bannerView.getAdSettings().setPublisherId(923873241);
		bannerView.getAdSettings().setAdspaceId(65827934);
		bannerView.asyncLoadNewBanner();
		bannerView.setAutoReloadEnabled(true);
		bannerView.getAdSettings().setAdType(AdType.IMAGE);
		bannerView.setBackgroundColor(Color.argb(0, 0, 0, 0));
	}

	/**
	 * Input holds entries separated by "###". Each entry's fields are split on "#": x, y, a
	 * planted flag ("1" means planted), then for planted plots "type;x;y;time". For example,
	 * "10#20#1#2;15;5;900" gives a plot at (10,20) holding a type-2 crop at (15,5) with time 900.
	 */
	void restoreSoilState(String pValue) {
		Log.e("Value", pValue);
		// The literal "NULL" means nothing was stored. Malformed numbers or missing fields throw
		// out of this method, because nothing here catches them.
		if (pValue.compareTo("NULL") != 0) {
			String[] soilStr = pValue.split("###");
			for (String value : soilStr) {
				String[] str = value.split("#");
				float x = Float.parseFloat(str[0]);
				float y = Float.parseFloat(str[1]);
				boolean isPlant;
				if (str[2].compareTo("1") == 0) {
					isPlant = true;
				} else {
					isPlant = false;
				}
				// Restored plots are built from soil2Region, whereas createStarterPlots uses
				// soilRegion.
				FarmTileSprite plot = createSoilPlot(gameScene, x, y, soil2Region);
				plot.setIsPlant(isPlant);
				if (isPlant) {
					String[] cropStr = str[3].split(";");
					int cropType = Integer.parseInt(cropStr[0]);
					Crop crop = createCropSprite(gameScene, Float.parseFloat(cropStr[1]),
							Float.parseFloat(cropStr[2]), cropType,
							cropRegions.get(cropType).clone());
					crop.setTime(Long.parseLong(cropStr[3]));
					plot.setCrop(crop);
				}
				// Every restored plot is fixed in place, whether or not it was planted.
				plot.setMove(false);
			}
		}
	}

	/**
	 * Centres the background on the base viewport and limits the camera to exactly its extent. For
	 * example, a 2000-wide region with baseWidth 1280 starts at x = −360, and the camera's x range
	 * is −360 to 1640.
	 */
	final void createBackground() {
		background = new org.anddev.andengine.d.e.d(
				-(backgroundRegion.getWidth() - GameConfig.baseWidth) / 2.0F,
				-(backgroundRegion.getHeight() - GameConfig.baseHeight) / 2.0F,
				backgroundRegion);

		camera.setBoundsEnabled(true);
		camera.setBounds(
				-(backgroundRegion.getWidth() - GameConfig.baseWidth) / 2.0F,
				GameConfig.baseWidth
						+ ((backgroundRegion.getWidth() - GameConfig.baseWidth) / 2.0F),
				-(backgroundRegion.getHeight() - GameConfig.baseHeight) / 2.0F,
				GameConfig.baseHeight
						+ ((backgroundRegion.getHeight() - GameConfig.baseHeight) / 2.0F));

		gameScene.getChild(GameConfig.backgroundLevel).attachChild(background);
		gameScene.registerTouchArea(background);
	}

	/**
	 * Mode 2 tab: four entries from feedIds and feedNames priced with feedCosts. The buy button
	 * gets no text.
	 */
	void fillFeedShop(LayoutInflater inflater) {
		// Highlights the third tab. Feed items have no time field, and the buy button gets no
		// text.
		shopListLayout.removeAllViews();
		btnBuy3Layout.setBackgroundResource(R.drawable.bar_shop);

		btnBuy2Layout.setBackgroundResource(R.drawable.bar_shop2);

		btnBuy1Layout.setBackgroundResource(R.drawable.bar_shop2);

		btnBuy4Layout.setBackgroundResource(R.drawable.bar_shop2);

		for (int i = 0; i < 4; i++) {
			itemView = inflater.inflate(R.layout.feeditem_layout, null);
			itemLayout = (LinearLayout) itemView
					.findViewById(R.id.itemlayout);
			itemLayout.getLayoutParams().width = (int) (220 * GameConfig.scaleWidth / 800);
			itemLayout.getLayoutParams().height = (int) (0.56f * GameConfig.scaleHeight);
			shopListLayout.addView(itemView);

			imgImage = (ImageView) itemView.findViewById(R.id.imgImage);
			imgImage.setBackgroundResource(GameConfig.feedIds[i]);
			imgImage.setOnClickListener(new FeedImageClickListener(this, i));

			txtName = (TextView) itemView.findViewById(R.id.txtName);
			txtName.setTypeface(GameConfig.typeface);
			txtName.setText("" + GameConfig.feedNames[i]);
			txtName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.text_size));
			Log.e("Size", "" + getResources().getDimension(R.dimen.text_size));

			txtPrice = (TextView) itemView.findViewById(R.id.txtCoin);
			txtPrice.setTypeface(GameConfig.typeface);
			txtPrice.setText("" + GameConfig.feedCosts[i]);
			txtPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.text_size));

			btnBuy = (Button) itemView.findViewById(R.id.btnBuy);
			btnBuy.setTypeface(GameConfig.typeface);
			btnBuy.setOnClickListener(new FeedBuyClickListener(this, i));
			btnBuy.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.text_size));
		}

	}

	/**
	 * The ad request is sent before the view is added. With a null layout the ad still loads but
	 * is never shown.
	 */
	void loadAdMobIntoLayout(LinearLayout bannerLayout) {
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.BANNER);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		if (bannerLayout != null && adView != null) {
			bannerLayout.addView(adView);
		}
	}

	/**
	 * Entries are separated by "###" and fields by "##": house id, x, y, then either "NULL" or
	 * animals separated by "#". Each animal is "id;x;y;time;hungry;harvest", for example
	 * "1;40;60;500;0;1".
	 */
	void restoreCoteState(String pValue) {
		if (pValue.compareTo("NULL") != 0) {
			String[] coteStr = pValue.split("###");
			for (String value : coteStr) {
				String[] str = value.split("##");
				float x = Float.parseFloat(str[1]);
				float y = Float.parseFloat(str[2]);
				// The id both tags the house and indexes coteRegions, so it must be a valid index.
				int tempId = Integer.parseInt(str[0]);
				AnimalHouse aHouse = createCoteSprite(tempId, gameScene, x, y,
						coteRegions.get(tempId));
				aHouse.setMove(false);
				if (str[3].compareTo("NULL") != 0) {
					Log.e("Cote[3]", "=" + str[3]);
					String[] aniStr = str[3].split("#");
					for (String aStr : aniStr) {
						String[] aTemp = aStr.split(";");
						int aniId = Integer
								.parseInt(aTemp[0]);
						com.welreren.a.c.a.a.c animalRegion;
						// Ids 0–3 each load their own animal region, and any other id falls back
						// to the id-0 region. The raw id is still passed on to createAnimal.
						switch (aniId) {
						case 0:
							animalRegion = TextureRegionFactory
									.getSingleInstance()
									.createRegionForChicken(V, this);
							break;
						case 1:
							animalRegion = TextureRegionFactory
									.getSingleInstance()
									.createRegionForPig(V, this);
							break;
						case 2:
							animalRegion = TextureRegionFactory
									.getSingleInstance()
									.createRegionForCow(V, this);
							break;
						case 3:
							animalRegion = TextureRegionFactory
									.getSingleInstance()
									.createRegionForSheep(V, this);
							break;
						default:
							animalRegion = TextureRegionFactory
									.getSingleInstance()
									.createRegionForChicken(V, this);
							break;
						}
						Animal newAnimal = createAnimal(aniId,
								Float.parseFloat(aTemp[1]),
								Float.parseFloat(aTemp[2]),
								animalRegion);
						newAnimal.setMove(false);
						// A hungry flag of "1" wins and clears harvest. Otherwise the harvest flag
						// at index 5 decides. In the "1" harvest case setHungry is not called at
						// all.
						if (aTemp[4].compareTo("1") == 0) {
							newAnimal.setHungry(true);
							newAnimal.setHarv(false);
						} else {
							if (aTemp[5].compareTo("1") == 0) {
								newAnimal.setHarv(true);
							} else {
								newAnimal.setHarv(false);
								newAnimal.setHungry(false);
							}
						}
						newAnimal.setTime(Long.parseLong(aTemp[3]));
						aHouse.addAni(newAnimal);
					}
				}
				// Runs for every house, including houses whose animal field was "NULL".
				this.scheduleListUpdate(aHouse.getListAni());
			}
		}
	}

	/**
	 * Builds the basket at half scale on the top layer and hides it until other code shows it.
	 * Every scene touch-down hides it again.
	 */
	final void createBasketSprite() {
		basketSprite = new CropTouchSprite(this, 0.0F, 0.0F, corfRegion);
		basketSprite.setScale(0.5f);
		gameScene.getChild(GameConfig.topLevel).attachChild(basketSprite);

		gameScene.registerTouchArea(basketSprite);

		basketSprite.setVisible(false);
	}

	void fillBuildingShop(LayoutInflater inflater) {
		shopListLayout.removeAllViews();
		btnBuy3Layout.setBackgroundResource(R.drawable.bar_shop2);

		btnBuy2Layout.setBackgroundResource(R.drawable.bar_shop2);

		btnBuy1Layout.setBackgroundResource(R.drawable.bar_shop2);

		btnBuy4Layout.setBackgroundResource(R.drawable.bar_shop);

		for (int i = 0; i < 5; i++) {
			itemView = inflater.inflate(R.layout.buycote_layout, null);

			itemLayout = (LinearLayout) itemView
					.findViewById(R.id.itemlayout);
			itemLayout.getLayoutParams().width = (int) (220 * GameConfig.scaleWidth / 800);
			itemLayout.getLayoutParams().height = (int) (0.56f * GameConfig.scaleHeight);
			shopListLayout.addView(itemView);

			imgImage = (ImageView) itemView.findViewById(R.id.imgImage);
			imgImage.setBackgroundResource(GameConfig.coteIds[i]);
			imgImage.setOnClickListener(new BuildingImageClickListener(this, i));

			txtName = (TextView) itemView.findViewById(R.id.txtName);
			txtName.setTypeface(GameConfig.typeface);
			txtName.setText("" + GameConfig.buildingNames[i]);
			txtName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.text_size));

			txtPrice = (TextView) itemView.findViewById(R.id.txtCoin);
			txtPrice.setTypeface(GameConfig.typeface);
			txtPrice.setText("" + GameConfig.buildingCosts[i]);
			txtPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.text_size));

			btnBuy = (Button) itemView.findViewById(R.id.btnBuy);
			btnBuy.setTypeface(GameConfig.typeface);
			btnBuy.setText("Buy");
			btnBuy.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.text_size));
			btnBuy.setOnClickListener(new BuildingBuyClickListener(this, i));
		}

	}

	void loadClevernetIntoLayout(LinearLayout clevernetLayout) {

		ClevernetView.setAge("15-30");
		ClevernetView.setGender("M");

		Log.i("----------------", "add QC Clevernet 1");
		ClevernetView clevernetView = new ClevernetView(this);
		Log.i("----------------", "add QC Clevernet 2");

		clevernetView.setCleverNetViewCallbackListener(clevernetListener);
		if (clevernetLayout != null && clevernetView != null) {
			clevernetLayout.addView(clevernetView);
		}

	}

	/**
	 * Each "###" entry holds three ";"-separated integers, passed in that order to the Goods
	 * constructor. Entries are appended to goodsList with no duplicate check, and "NULL" adds
	 * nothing.
	 */
	void restoreGoodsState(String pValue) {
		if (pValue.compareTo("NULL") != 0) {
			String[] goodsValue = pValue.split("###");
			for (String value : goodsValue) {
				String[] str = value.split(";");
				Goods good = new Goods(Integer.parseInt(str[0]),
						Integer.parseInt(str[1]),
						Integer.parseInt(str[2]));
				goodsList.add(good);
			}
		}
	}

	/**
	 * Starts at the camera centre, an eighth of the plant region's width, showing tile 1, and
	 * hidden. hideActiveSprites hides it again after use.
	 */
	final void createPlantSprite() {
		plantSeedSprite = new PlantSeedSprite(this, camera.getCenterX(),
				camera.getCenterY(), plantRegion);
		plantSeedSprite.setSize(plantRegion.getWidth() / 8,
				plantRegion.getHeight());

		plantSeedSprite.setCurrentTileIndex(1);
		gameScene.getChild(GameConfig.topLevel).attachChild(plantSeedSprite);
		gameScene.registerTouchArea(plantSeedSprite);

		plantSeedSprite.setVisible(false);
	}

	/**
	 * Adds an image view to the given layout, then fetches IDTV ads synchronously. A handler and a
	 * background thread are set up only when the static results say ads loaded and both arrays
	 * exist.
	 */
	final void loadIdtvIntoLayout(LinearLayout idtvLayout) {
		ImageView advertisingIDImageView = new ImageView(this);
		ImageLoader imageLoader = new ImageLoader(this);
		IdtvAds idtvAds = new IdtvAds();

		if (idtvLayout != null && advertisingIDImageView != null) {
			idtvLayout.addView(advertisingIDImageView);
		}

		idtvAds.loadIDTVAds(this);

		if (IdtvAds.adsLoaded && IdtvAds.adImages != null
				&& IdtvAds.adLinks != null) {

			updateHandler = new LayoutIdtvImageHandler(this,
					imageLoader, advertisingIDImageView);
			new LayoutIdtvAdsThread(this, idtvAds).start();
		}
	}

	/**
	 * Builds the heads-up layer: coin, harvest and star bars at the top, music, sound and help
	 * buttons down the left, a hidden done button bottom-left, and arrange, shop and warehouse
	 * buttons along the bottom. One listener handles taps on all of them.
	 */
	final void createHud() {
		HUD = new org.anddev.andengine.c.a.a.a();

		// Shared top offset for every bar and label in the top row.
		float hudTop = 10.0F;

		org.anddev.andengine.d.e.d barSprite = new org.anddev.andengine.d.e.d(300.0F,
				hudTop, barRegion);
		HUD.attachChild(barSprite);
		org.anddev.andengine.d.e.d bar1Sprite = new org.anddev.andengine.d.e.d(
				barCoinRegion.getWidth() / 3 + 296, hudTop,
				barCoinRegion);
		HUD.attachChild(bar1Sprite);
		coinLabel = new org.anddev.andengine.d.f.a(
				300.0F,
				hudTop,
				mFontBig,
				"" + GameConfig.coins,
				org.anddev.andengine.g.g.CENTER, 10);
		// Centres the coin text over the bar and coin icon combined, starting at x = 300. For
		// example, widths 200 and 60 with a 40-wide label put it at x = 410.
		coinLabel.setPosition(
				300.0F
						+ (barRegion.getWidth() + barCoinRegion.getWidth() - coinLabel
								.getWidth()) / 2.0F,
				(barRegion.getHeight() - coinLabel.getHeight()) / 2.0F
						+ hudTop);
		HUD.attachChild(coinLabel);

		org.anddev.andengine.d.e.d star = new org.anddev.andengine.d.e.d(0.0F,
				hudTop, bar1Region);
		HUD.attachChild(star);

		org.anddev.andengine.d.e.d star1 = new org.anddev.andengine.d.e.d(0.0F,
				hudTop, barStarRegion);
		HUD.attachChild(star1);
		starLabel = new org.anddev.andengine.d.f.a(
				10.0F,
				hudTop,
				mFontBrown,
				"" + GameConfig.harvestCount,
				org.anddev.andengine.g.g.LEFT, 3);
		// The text is overwritten with "1" right after construction and then centred on the star
		// bar.
		starLabel.setText("1");
		starLabel.setPosition(
				(barStarRegion.getWidth() - starLabel.getWidth()) / 2.0F + 0.0F,
				(barStarRegion.getHeight() - starLabel.getHeight()) / 2.0F
						+ hudTop);
		HUD.attachChild(starLabel);

		harvestLabel = new org.anddev.andengine.d.f.a(
				250.0F,
				hudTop,
				mFontBig,
				"" + GameConfig.harvestCount,
				org.anddev.andengine.g.g.CENTER, 10);
		harvestLabel.setText("" + GameConfig.harvestCount);
		harvestLabel.setPosition(barRegion.getWidth() / 3 + 0,
				(barRegion.getHeight() - harvestLabel.getHeight()) / 2.0F
						+ hudTop);
		HUD.attachChild(harvestLabel);

		musicSprite = new org.anddev.andengine.d.e.a(10.0F, 100.0F, musicRegion);
		// Tile 0 means on and tile 1 means off, the same mapping onResume uses.
		musicSprite.setCurrentTileIndex(GameConfig.musicEnabled ? 0 : 1);
		HUD.attachChild(musicSprite);
		HUD.registerTouchArea(musicSprite);

		soundSprite = new org.anddev.andengine.d.e.a(10.0F, 175.0F, soundRegion);
		soundSprite.setCurrentTileIndex(GameConfig.soundEnabled ? 0 : 1);
		HUD.attachChild(soundSprite);
		HUD.registerTouchArea(soundSprite);

		listDialogButton = new org.anddev.andengine.d.e.d(10.0F, 250.0F, helpRegion);
		HUD.attachChild(listDialogButton);
		HUD.registerTouchArea(listDialogButton);

		// Pinned 10 px above the bottom-left corner and hidden until needed. hideActiveSprites
		// hides it again.
		doneButton = new org.anddev.andengine.d.e.d(10.0F, camera.getHeight()
				- checkRegion.getHeight() - 10.0F, checkRegion);
		HUD.attachChild(doneButton);
		HUD.registerTouchArea(doneButton);
		doneButton.setVisible(false);

		// All three bottom buttons are placed using arrangeRegion's width: arrange ends at the
		// horizontal centre, shop is centred on it, and warehouse starts at the centre.
		arrangeSprite = new org.anddev.andengine.d.e.a(
				GameConfig.baseWidth / 2.0F - arrangeRegion.getWidth(),
				GameConfig.baseHeight - arrangeRegion.getHeight() - 10.0F,
				arrangeRegion);
		HUD.attachChild(arrangeSprite);
		HUD.registerTouchArea(arrangeSprite);

		shopSprite = new org.anddev.andengine.d.e.a(
				GameConfig.baseWidth / 2.0F - arrangeRegion.getWidth() / 2,
				GameConfig.baseHeight
						- arrangeRegion.getHeight() - 10.0F, shopRegion);
		HUD.attachChild(shopSprite);
		HUD.registerTouchArea(shopSprite);

		warehouseSprite = new org.anddev.andengine.d.e.a(
				GameConfig.baseWidth / 2.0F,
				GameConfig.baseHeight
						- arrangeRegion.getHeight() - 10.0F, warehouseRegion);
		HUD.attachChild(warehouseSprite);
		HUD.registerTouchArea(warehouseSprite);

		HUD.setOnAreaTouchListener(new MenuTouchListener(this));
	}

	final void refreshScreen() {
		// Queues the layer rebuild on the update thread, so the scene graph is changed there and
		// not from the calling thread.
		this.runOnUpdateThread(new RebuildLayersRunnable(this));
	}

	/**
	 * Resets every tool and drag state at once. Visibility flags and list removals happen
	 * immediately, while detaching from the scene is queued on the update thread through separate
	 * runnables.
	 */
	final void hideActiveSprites() {
		if (doneButton != null) {
			doneButton.setVisible(false);
		}
		if (basketSprite != null) {
			basketSprite.setVisible(false);
		}
		if (plantSeedSprite != null) {
			plantSeedSprite.setVisible(false);
		}

		if (feedSprite != null) {
			this.runOnUpdateThread(new RemoveFeedSpriteRunnable(this));
		}

		if (handSprite != null) {
			this.runOnUpdateThread(new RemoveDraggedSpriteAltRunnable(this));
		}

		// Clears the animal's move flag before queuing its removal. Any exception while clearing
		// its handlers or modifiers is ignored, so the removal is still queued.
		if (animal != null && animal.getMove()) {
			animal.setMove(false);
			try {
				animal.clearUpdateHandlers();
				animal.clearEntityModifiers();
			} catch (Exception e) {
				// Do nothing
			}
			this.runOnUpdateThread(new RemoveSelectedAnimalRunnable(this));
		}
		// A plot still being placed is hidden at once and dropped from both lists, so it is not
		// saved. Only its background clean-up waits for the update thread.
		if (soil != null && soil.getMove()) {

			soil.setMove(false);
			soil.setVisible(false);
			spriteList.remove(soil);
			plotList.remove(soil);
			try {
				soil.clearUpdateHandlers();
				soil.clearEntityModifiers();
			} catch (Exception e) {
				// Do nothing
			}
			this.runOnUpdateThread(new ClearBackgroundRunnable(this));
		}
		// A house still being placed leaves both lists at once, but it is not hidden here. Its
		// removal waits for the queued runnable.
		if (cote != null && cote.getMove()) {
			cote.setMove(false);
			spriteList.remove(cote);
			coteList.remove(cote);
			try {
				cote.clearUpdateHandlers();
				cote.clearEntityModifiers();
			} catch (Exception e) {
				// Do nothing
			}
			this.runOnUpdateThread(new ClearSpriteRunnable(this));
		}
	}

	/**
	 * Opens the shop dialog on the tab chosen by shopMode. If a dialog is already showing, both
	 * blocks are skipped and the newly inflated view is discarded, so repeated taps do nothing.
	 */
	final void showBuyDialog() {
		hideActiveSprites();

		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.buy_layout, null);
		if (dialog == null || dialog.isShowing() == false) {
			dialog = new Dialog(this,
					R.style.ThemeDialogCustom);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(view);
			dialog.setCancelable(true);
			LinearLayout adsLayout = (LinearLayout) view
					.findViewById(R.id.ads_layout);
			// A new ad monitor loads into the dialog's ad area every time a dialog is built.
			loadAdsIntoLayout(adsLayout);

			TextView txtCoin = (TextView) view.findViewById(R.id.txtCoin);
			txtCoin.setText("" + GameConfig.coins);

		}

		if (dialog != null && !dialog.isShowing()) {
			Log.e("Show dialog", "" + dialog.isShowing());
			dialog.show();
			// The list and tab views are looked up after show(), from the same view used as the
			// dialog's content.
			shopListLayout = (LinearLayout) view
					.findViewById(R.id.listItem);

			btnBuy1Layout = (LinearLayout) view
					.findViewById(R.id.btnBuy1);
			btnBuy2Layout = (LinearLayout) view
					.findViewById(R.id.btnBuy2);
			btnBuy3Layout = (LinearLayout) view
					.findViewById(R.id.btnBuy3);
			btnBuy4Layout = (LinearLayout) view
					.findViewById(R.id.btnBuy4);

			switch (shopMode) {
			case 0:
				fillSeedShop(inflater);
				break;
			case 1:
				fillAnimalShop(inflater);
				break;
			case 2:
				fillFeedShop(inflater);
				break;
			case 3:
				fillBuildingShop(inflater);
				break;
			}

			// Tab switching and the close button are wired only when isShopOpen is false.
			if (isShopOpen == false) {
				btnBuy1Layout.setOnClickListener(
						new ModeZeroClickListener(this, inflater));

				btnBuy2Layout.setOnClickListener(
						new ModeOneClickListener(this, inflater));

				btnBuy3Layout.setOnClickListener(
						new ModeTwoClickListener(this, inflater));
				btnBuy4Layout.setOnClickListener(
						new ModeThreeClickListener(this, inflater));
				ImageButton btn = (ImageButton) view
						.findViewById(R.id.btnClose);
				btn.setOnClickListener(new DismissDialogClickListener(this));
			}
		}
	}

	/**
	 * Always builds a new dialog that replaces the dialog field, and lists one sell card per entry
	 * in goodsList.
	 */
	final void showWarehouseDialog() {
		hideActiveSprites();

		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.warehouse_layout, null);

		dialog = new Dialog(this, R.style.ThemeDialogCustom);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		dialog.setCancelable(true);

		final TextView txtCoin = (TextView) view.findViewById(R.id.txtCoin);
		txtCoin.setText("" + GameConfig.coins);

		if (dialog != null && !dialog.isShowing()) {

			dialog.show();
			shopListLayout = (LinearLayout) view
					.findViewById(R.id.listItem);
			LinearLayout adsLayout = (LinearLayout) view
					.findViewById(R.id.ads_layout);
			loadAdsIntoLayout(adsLayout);

			for (final Goods good : (List<Goods>) goodsList) {
				final View itemView = inflater.inflate(
						R.layout.sellitem_layout, null);
				HorizontalScrollView hsc = (HorizontalScrollView) view
						.findViewById(R.id.horizontalScrollView1);
				// Sets the scroll view's height to 55 % of the real screen height. It is set again
				// on each loop pass, always to the same value.
				hsc.getLayoutParams().height = (int) (0.55f * GameConfig.scaleHeight);

				LinearLayout goodLayout = (LinearLayout) itemView
						.findViewById(R.id.itemlayout);
				goodLayout.getLayoutParams().width = (int) (220 * GameConfig.scaleWidth / 800);
				goodLayout.getLayoutParams().height = (int) (0.55f * GameConfig.scaleHeight);
				shopListLayout.addView(itemView);
				((ImageView) itemView.findViewById(R.id.imgImage))
						.setBackgroundResource(good.getIdImg());

				TextView nameText = (TextView) itemView.findViewById(R.id.txtName);
				nameText.setText("" + good.getName());
				nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
						R.dimen.text_size));

				TextView priceText = (TextView) itemView.findViewById(R.id.txtCoin);
				priceText.setText("" + good.getPrice());
				priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
						R.dimen.text_size));

				final TextView txtCount = (TextView) itemView.findViewById(R.id.txtCount);
				txtCount.setText("x" + good.getCount());
				txtCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
						R.dimen.text_size));

				final TextView txtQuan = (TextView) itemView.findViewById(R.id.txtQuan);
				txtQuan.setText("" + good.getCount());
				txtQuan.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
						R.dimen.text_size));

				final TextView sellFor = (TextView) itemView
						.findViewById(R.id.txtSellFor);
				// The quantity starts at the full stock, so for example 3 items priced 12 show
				// "Sell for 36". The plus and minus listeners update the same two texts.
				sellFor.setText("Sell for "
						+ Integer.parseInt(txtQuan.getText()
								.toString())
						* good.getPrice());
				sellFor.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
						R.dimen.text_size));

				((Button) itemView.findViewById(R.id.btnPlus))
						.setOnClickListener(new SellIncrementClickListener(this,
								txtQuan, good, sellFor));

				((Button) itemView.findViewById(R.id.btnSub))
						.setOnClickListener(new SellDecrementClickListener(this,
								txtQuan, sellFor, good));

				Button sellButton = (Button) itemView.findViewById(R.id.btnBuy);
				sellButton.setText("Sell");

				sellButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
						R.dimen.text_size));
				// The sell listener receives the dialog's coin text, the item's count text and its
				// whole card view, so it can update or remove them after a sale.
				sellButton.setOnClickListener(new SellConfirmClickListener(this, txtQuan,
						good, txtCoin, txtCount, sellFor, itemView));

			}

			final Button btn = (Button) view.findViewById(R.id.btnClose);
			btn.setOnClickListener(new DismissPopupClickListener(this));
		}
	}

	/**
	 * Submits harvestCount under a name taken from the device accounts. Without a network
	 * connection it only shows a toast.
	 */
	final void submitScore() {
		Pattern emailPattern = Patterns.EMAIL_ADDRESS;

		Account[] accounts = AccountManager.get(
				getApplicationContext()).getAccounts();
		String emailTemp = "Player";

		// The last account whose name matches the email pattern wins. If none matches, the name
		// stays "Player".
		for (Account account : accounts) {
			if (emailPattern.matcher(account.name).matches()) {
				emailTemp = account.name;
			}
		}
		final ScoreSubmitter scoreSubmitter = new ScoreSubmitter(this);

		if (AppUtils.isNetworkAvailable(this)) {

			if (!emailTemp.equals("")) {

				while (emailTemp.startsWith(" ")) {
					// length − (length − 1) is 1, so this drops one leading space per pass.
					emailTemp = emailTemp.substring(emailTemp.length()
							- (emailTemp.length() - 1));
				}
				while (emailTemp.endsWith(" ")) {
					emailTemp = emailTemp.substring(0, emailTemp.length() - 1);
				}
				String playerName = emailTemp.replaceAll(
						"[-&%#!$^()=;,|?*<\":>+\\[\\]/']", "");

				// The same string is passed as both name arguments, and the static gameId is set
				// before the call.
				ScoreSubmitter.gameId = "338";
				scoreSubmitter.updiem(String.valueOf(GameConfig.harvestCount),
						playerName, playerName, ScoreSubmitter.gameId);

			} else {

				scoreSubmitter.updiem(String.valueOf(this),
						"Player", "Player", ScoreSubmitter.gameId);
			}
		} else {
			Toast.makeText(getApplicationContext(),
					"No network connection, please check and try again!",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Below 20 harvests the level is 1. Otherwise k rises until (k+1)·10·(k−1) reaches
	 * harvestCount. For example, 20 stops at k = 2 (30 ≥ 20), and 100 stops at k = 4 (150 ≥ 100).
	 */
	final int calculateLevel() {
		int heso = 10;
		int k = 0;
		if (GameConfig.harvestCount >= 20) {
			while ((k + 1) * heso * (k - 1) < GameConfig.harvestCount) {
				k++;
			}
			return k;
		}
		return 1;
	}

	/**
	 * Opened by the back key. "No" and "Yes" go to their own listeners, and the dialog can also be
	 * cancelled.
	 */
	private void showQuitDialog() {
		AlertDialog.Builder lAlertDialog = new AlertDialog.Builder(
				this);
		lAlertDialog.setTitle("Quit game");
		lAlertDialog.setMessage("Do you want to quit game?");
		lAlertDialog.setCancelable(true);
		lAlertDialog.setNegativeButton("No", new CancelDialogClickListener(this));
		lAlertDialog.setPositiveButton("Yes", new QuitDialogClickListener(this));
		lAlertDialog.show();
	}

	private void showInterstitialAds() {
		// AppConfig.minVersion picks one interstitial source: 8 Smaato, 7 Cyleren, 4 the adbuddiz
		// a_2 instance, 2 AdMob. Other values show none.
		if (AppConfig.minVersion == 8) {
			FullScreenBanner banner = new FullScreenBanner(this);
			banner.setPublisherId(923873241);
			banner.setAdSpaceId(65827934);
			banner.asyncLoadNewBanner();
		} else if (AppConfig.minVersion == 7) {
			CylerenManager cylerenManager = CylerenManager.getInstance(this);
			String zoneId = "00000000";
			cylerenManager.displayAd(zoneId);

		} else if (AppConfig.minVersion == 4) {

			com.purplebrain.adbuddiz.sdk.a_2 adbuddiz = com.purplebrain.adbuddiz.sdk.a_2.getInstance();
			adbuddiz.cacheAds(this);
			adbuddiz.setDelegate(this);
			adbuddiz.onStart(this);
			adbuddiz.showAd();
		} else if (AppConfig.minVersion == 2) {
			loadInterstitialAd();
		}
	}

	/**
	 * interstitialAd is created in onCreate, so this must run after it. The listener is attached
	 * after loadAd has been called.
	 */
	private void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new PlayInterstitialListener(this));
	}

	private void loadBannerAds() {
		// Banner ads for the main screen are requested through the same monitor used by the
		// dialogs, with AdsReceivedHandler as the callback.
		adStatusMonitor = new AdStatusMonitor(new AdsReceivedHandler(this));

		adStatusMonitor.onLoadAds(getApplicationContext(),
				PushConfig.senderId, 1);
	}

	/**
	 * Places the banner in a bottom-left overlay first, then configures it and starts asynchronous
	 * loading with auto-reload.
	 */
	final void showSmaatoBanner() {
		BannerView bannerView;
		bannerView = new BannerView(this);

		addBottomLeftView(true, bannerView);

		bannerView.getAdSettings().setPublisherId(923873241);
		bannerView.getAdSettings().setAdspaceId(65827934);
		bannerView.asyncLoadNewBanner();
		bannerView.setAutoReloadEnabled(true);
		bannerView.getAdSettings().setAdType(AdType.IMAGE);
		bannerView.setBackgroundColor(Color.argb(0, 0, 0, 0));
	}

	/**
	 * Attaches the view to the top-right overlay before sending the ad request.
	 */
	final void showAdMobBanner() {
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.BANNER);
		addTopRightView(false, adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Sets targeting values on the class before creating the view, keeps the view in the
	 * clevernetView field, and shows it in the top-right overlay.
	 */
	final void showClevernetBanner() {

		ClevernetView.setAge("15-30");
		ClevernetView.setGender("M");

		Log.i("----------------", "add QC Clevernet 1");
		clevernetView = new ClevernetView(this);
		Log.i("----------------", "add QC Clevernet 2");

		clevernetView.setCleverNetViewCallbackListener(clevernetListener);
		addTopRightView(true, clevernetView);

	}

	/**
	 * Same flow as loadIdtvIntoLayout, but the image goes into a new top-right overlay and
	 * different handler and thread classes are used.
	 */
	final void showIdtvAds() {
		ImageView advertisingIDImageView = new ImageView(this);
		ImageLoader imageLoader = new ImageLoader(this);
		IdtvAds idtvAds = new IdtvAds();

		addTopRightView(true, advertisingIDImageView);

		idtvAds.loadIDTVAds(this);

		if (IdtvAds.adsLoaded && IdtvAds.adImages != null
				&& IdtvAds.adLinks != null) {

			updateHandler = new IdtvImageHandler(this,
					imageLoader, advertisingIDImageView);
			new IdtvAdsThread(this, idtvAds).start();
		}
	}

	/**
	 * Posts the registration id, device model, Android ID, IMEI and PushConfig values as a form to
	 * PushConfig.serverUrl. It runs synchronously, only when a network is available, and ignores
	 * any exception.
	 */
	private void sendRegistrationInfo() {
		try {
			if (AppUtils.isNetworkAvailable(this)) {
				String deviceIdFinal = "";

				String deviceId = Settings.Secure.getString(
						getApplicationContext().getContentResolver(),
						"android_id");
				TelephonyManager mngr = (TelephonyManager) getApplicationContext()
						.getSystemService(Context.TELEPHONY_SERVICE);
				String deviceImeiId = mngr.getDeviceId();
				deviceIdFinal = deviceId;

				Log.e("deviceid = ", deviceIdFinal);
				String phoneName = android.os.Build.MODEL;
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(
						PushConfig.serverUrl);
				List nameValuePairs = new ArrayList(2);
				nameValuePairs.add(new BasicNameValuePair("regid", regId));
				nameValuePairs.add(new BasicNameValuePair("name", phoneName));
				nameValuePairs.add(new BasicNameValuePair("pid",
						PushConfig.senderId));
				nameValuePairs
						.add(new BasicNameValuePair("deviceid", deviceId));
				nameValuePairs.add(new BasicNameValuePair("imei",
						deviceImeiId));
				nameValuePairs.add(new BasicNameValuePair("aname",
						PushConfig.appTag));
				nameValuePairs.add(new BasicNameValuePair("pubsource",
						PushConfig.marketName));

				UrlEncodedFormEntity encodedFormEntity = new UrlEncodedFormEntity(
						nameValuePairs);

				httppost.setEntity(encodedFormEntity);
				httpclient.execute(httppost);
			}
		} catch (Exception e) {
			// Do nothing
		}
	}

	public void addShortcut(Context activity) {
		try {
			// Runs only while the stored flag is true, and a missing key counts as true. The flag
			// is set to false before the broadcast is sent.
			if (prefs.getBoolean("isInstalledShortcut", true)) {
				SharedPreferences.Editor e = prefs.edit();
				e.putBoolean("isInstalledShortcut", false);
				e.commit();
				Intent shortcutIntent = new Intent(activity, Splash.class);
				shortcutIntent.setAction(Intent.ACTION_MAIN);

				Intent intent = new Intent();
				intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
				intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "Friendly Farm");
				Parcelable iconResource = Intent.ShortcutIconResource
						.fromContext(activity, R.drawable.icon);

				intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
						iconResource);
				// Asks the launcher to place a shortcut that starts Splash, using the app icon and
				// the title "Friendly Farm".
				intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
				activity.sendBroadcast(intent);
			}
		} catch (Exception exception) {
			// Do nothing
		}

	}

	public void displayInterstitial() {
		// Shows the interstitial only once it has finished loading. Otherwise the call does
		// nothing.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	@Override
	public void failToLoadAd(String nwName, c_2 zone) {
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Loads the sound and keeps it paused. onResume resumes it when music is enabled.
		SoundManager.loadSound(this);
		SoundManager.pauseSound();
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Lifts StrictMode thread checks, so network calls on the main thread (such as the score
		// submission in onPause) are not blocked.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// Startup work runs on its own thread while the interstitial and banner requests start on
		// this one.
		new Thread(new StartupRunnable(this)).start();

		showInterstitialAds();
		this.loadBannerAds();

		hintTimer = new HintCountdownTimer(this, 1000 * 60, 1000);
		popupTimer = new PopupCountdownTimer(this, 1000 * 10, 1000);
		// Only the 10-second popup timer starts here. The 60-second hint timer is created but left
		// for other code to start.
		popupTimer.start();
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// The back key and both volume keys are consumed. Volume keys change the music stream and
		// show the system volume UI, and any failure there is ignored.
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			this.showQuitDialog();
			return true;
		}
		if (pKeyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			try {
				AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
						AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			} catch (Exception e) {
				// Do nothing
			}
			return true;
		}
		if (pKeyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			try {
				AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
						AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			} catch (Exception e) {
				// Do nothing
			}
			return true;
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

	@Override
	public void onLoadComplete() {

	}

	@Override
	public org.anddev.andengine.c.a_2 onLoadEngine() {
		// Landscape sizes are taken from the longer and shorter display sides. scaleWidth and
		// scaleHeight keep the real pixel size for Android views, while baseWidth and baseHeight
		// become the camera size.
		Display display = getWindowManager().getDefaultDisplay();

		// always use the landscape orientation of the display
		if (display.getWidth() > display.getHeight()) {
			GameConfig.baseWidth = display.getWidth();
			GameConfig.baseHeight = display.getHeight();
			GameConfig.scaleWidth = display.getWidth();
			GameConfig.scaleHeight = display.getHeight();
		} else {
			GameConfig.baseWidth = display.getHeight();
			GameConfig.baseHeight = display.getWidth();
			GameConfig.scaleWidth = display.getHeight();
			GameConfig.scaleHeight = display.getWidth();
		}
		// Examples: 480×320 is below 800 wide and scales ×2.5 to 1200×800. 1920×1080 scales by
		// min(1280/1920, 800/1080) ≈ 0.667 to 1280×720. 800×480 falls in the middle band and
		// scales ×1.2 to 960×576. The middle band uses ×0.9 instead when the height is exactly 800
		// or the width is above 1000.
		if (GameConfig.baseWidth < 800f) {
			GameConfig.baseWidth = (float) (GameConfig.baseWidth * 2.5);
			GameConfig.baseHeight = (float) (GameConfig.baseHeight * 2.5);
		} else if (GameConfig.baseWidth > 1280.0f) {
			float mod = Math.min(1280.0f / GameConfig.baseWidth,
					800.0f / GameConfig.baseHeight);
			GameConfig.baseWidth *= mod;
			GameConfig.baseHeight *= mod;

		} else {
			if (GameConfig.baseHeight == 800.0f
					|| GameConfig.baseWidth > 1000.0f) {
				GameConfig.baseWidth = (float) (GameConfig.baseWidth * 0.9);
				GameConfig.baseHeight = (float) (GameConfig.baseHeight * 0.9);
			} else {
				GameConfig.baseWidth = (float) (GameConfig.baseWidth * 1.2);
				GameConfig.baseHeight = (float) (GameConfig.baseHeight * 1.2);
			}
		}

		Log.e("Camera", "W=" + GameConfig.baseWidth + "H="
				+ GameConfig.baseHeight);
		this.camera = new org.anddev.andengine.c.a.c(0.0F, 0.0F,
				GameConfig.baseWidth, GameConfig.baseHeight);

		final org.anddev.andengine.c.a_2 engineOptions = new org.anddev.andengine.c.a_2(
				new org.anddev.andengine.c.c.a_2(true, org.anddev.andengine.c.c.b.LANDSCAPE,
						new org.anddev.andengine.c.c.a.c(GameConfig.baseWidth,
								GameConfig.baseHeight), this.camera));

		// Uses the multi-touch controller when supported. Otherwise a toast is shown and the
		// default controller stays in place.
		try {
			if (org.anddev.andengine.e.a.a.a.a.isSupported(this)) {
				engineOptions.setTouchController(new org.anddev.andengine.e.a.a.a.b());
			} else {
				Toast.makeText(
						this,
						"Sorry your device does NOT support MultiTouch!\n\n(Falling back to SingleTouch.)\n\nControls are placed at different vertical locations.",
						Toast.LENGTH_LONG).show();
			}
		} catch (final org.anddev.andengine.e.a.a.c.a e) {
			Toast.makeText(
					this,
					"Sorry your Android Version does NOT support MultiTouch!\n\n(Falling back to SingleTouch.)\n\nControls are placed at different vertical locations.",
					Toast.LENGTH_LONG).show();
		}

		return engineOptions;
	}

	@Override
	public void onLoadResources() {
		// The asset base paths must be set before any atlas or font is created from assets below.
		com.welreren.a.c.a.a.b.setAssetBasePath("gfx/");
		org.anddev.andengine.opengl.c.a.a.c.setAssetBasePath("gfx/");
		org.anddev.andengine.opengl.b.b.setAssetBasePath("fonts/");

		// Four font atlases: big white from font.ttf, brown 25 px, white 30 px with a 2 px brown
		// stroke, and brown 19 px. Each atlas and font is loaded into the engine below.
		this.mFontTextureAtlasBig = new a_2(
				512, 512, org.anddev.andengine.opengl.c.f.f);
		mFontBig = org.anddev.andengine.opengl.b.b.createFromAsset(this.mFontTextureAtlasBig, this,
				"font.ttf", 30f, true, Color.WHITE);

		Typeface typeFace;
		typeFace = Typeface.createFromAsset(getAssets(), "fonts/font.ttf");
		this.mFontTextureAtlasBrown = new a_2(
				512, 512, org.anddev.andengine.opengl.c.f.f);
		mFontBrown = new org.anddev.andengine.opengl.b.f(this.mFontTextureAtlasBrown, typeFace, 25.0F,
				true, Color.rgb(102, 51, 51), 0.0F, Color.rgb(102, 51, 51));

		a_2 mFontTextureAtlasWhite = new a_2(
				256, 256, org.anddev.andengine.opengl.c.f.b);
		mFontWhite = new org.anddev.andengine.opengl.b.f(mFontTextureAtlasWhite, typeFace, 30.0F,
				true, Color.WHITE, 2f, Color.rgb(102, 51, 51));

		a_2 mFontTextureAtlasSmall = new a_2(
				256, 256, org.anddev.andengine.opengl.c.f.b);
		mFontSmall = new org.anddev.andengine.opengl.b.f(mFontTextureAtlasSmall, typeFace, 19.0F,
				true, Color.rgb(102, 51, 51), 0.0F, Color.rgb(102, 51, 51));

		V.getTextureManager().loadTexture(mFontTextureAtlasBig);
		V.getFontManager().loadFont(mFontBig);

		V.getTextureManager().loadTexture(mFontTextureAtlasBrown);
		V.getFontManager().loadFont(mFontBrown);

		V.getTextureManager().loadTexture(mFontTextureAtlasWhite);
		V.getFontManager().loadFont(mFontWhite);

		V.getTextureManager().loadTexture(mFontTextureAtlasSmall);
		V.getFontManager().loadFont(mFontSmall);

		barStarRegion = TextureRegionFactory.getSingleInstance()
				.createTextureRegionBarStar(V, this);
		barCoinRegion = TextureRegionFactory.getSingleInstance()
				.createTextureRegionBarCoin(V, this);

		barRegion = TextureRegionFactory.getSingleInstance()
				.createTextureRegionBar(V, this);

		bar1Region = TextureRegionFactory.getSingleInstance()
				.createTextureRegionBar1(V, this);

		backgroundRegion = TextureRegionFactory.getSingleInstance()
				.createTextureRegionBackground(V, this);
		houseRegion = TextureRegionFactory.getSingleInstance()
				.createTextureRegionHouse(V, this);

		helpRegion = TextureRegionFactory.getSingleInstance()
				.createTextureRegionHelp(V, this);
		chatRegion = TextureRegionFactory.getSingleInstance()
				.createTextureRegionChat(V, this);
		timerRegion = TextureRegionFactory.getSingleInstance()
				.createTextureRegionTimer(V, this);
		checkRegion = TextureRegionFactory.getSingleInstance()
				.createTextureRegionCheck(V, this);

		soil2Region = TextureRegionFactory.getSingleInstance()
				.createTextureRegionSoil2(V, this);
		soilRegion = TextureRegionFactory.getSingleInstance()
				.createTextureRegionSoil(V, this);

		corfRegion = TextureRegionFactory.getSingleInstance()
				.createTextureRegionCorf(V, this);

		handRegion = TextureRegionFactory.getSingleInstance()
				.createTextureRegionHand(V, this);

		arrangeRegion = TextureRegionFactory.getSingleInstance()
				.createRegionForArrange(V, this);
		musicRegion = TextureRegionFactory.getSingleInstance()
				.createRegionForMusic(V, this);
		soundRegion = TextureRegionFactory.getSingleInstance()
				.createRegionForSound(V, this);
		shopRegion = TextureRegionFactory
				.getSingleInstance().createRegionForShop(V, this);
		warehouseRegion = TextureRegionFactory.getSingleInstance()
				.createRegionForWarehouse(V, this);

		TextureRegionFactory.getSingleInstance().createRegionForCrop(cropRegions,
				V, this);

		TextureRegionFactory.getSingleInstance().createRegionForCote(coteRegions,
				V, this);

		plantRegion = TextureRegionFactory
				.getSingleInstance().createRegionForPlant(V, this);
		harvestRegion = TextureRegionFactory
				.getSingleInstance().createRegionForHarvest(V, this);
		harvest1Region = TextureRegionFactory.getSingleInstance()
				.createRegionForHarvest1(V, this);
		feedRegion = TextureRegionFactory
				.getSingleInstance().createRegionForFeed(V, this);
		arrowRegion = TextureRegionFactory
				.getSingleInstance().createRegionForArrow(V, this);
		starRegion = TextureRegionFactory
				.getSingleInstance().createRegionForStar(V, this);

		// The soil mask and GameConfig's id tables are loaded after all texture regions, at the
		// end of resource loading.
		loadSoilMask();

		GameConfig.loadIdCrop(this);
		GameConfig.loadIdAnimal(this);
		GameConfig.loadIdFeed(this);
		GameConfig.loadIdCote(this);
		GameConfig.loadIdYieldCrop(this);
		GameConfig.loadIdYieldAnimal(this);

	}

	@Override
	public org.anddev.andengine.d.c.b onLoadScene() {
		// Registers an engine update handler before the scene is built.
		this.V.registerUpdateHandler(new org.anddev.andengine.d.g.c());

		this.gameScene = new org.anddev.andengine.d.c.b();
		// Front-to-back touch traversal lets sprites on higher layers receive a tap before those
		// beneath them.
		this.gameScene.setOnAreaTouchTraversalFrontToBack();
		// Creates 11 empty layer entities. Every GameConfig level constant used with getChild must
		// fall in 0–10.
		for (int i = 0; i < 11; i++) {
			this.gameScene.attachChild(new org.anddev.andengine.d.a_2());
		}

		this.mSurfaceScrollDetector = new org.anddev.andengine.f.a.b.d(this);

		this.gameScene.setOnSceneTouchListener(this);
		this.gameScene.setTouchAreaBindingEnabled(true);

		try {
			this.mPinchZoomDetector = new org.anddev.andengine.e.a.a.b.a(this);
		} catch (final org.anddev.andengine.e.a.a.c.a e) {
			e.printStackTrace();
		}
		// The rest of scene setup runs through doAsync with GameSetupCallable, using the two
		// string resources for the progress dialog.
		doAsync(R.string.resid1, R.string.resid2,
				new GameSetupCallable(this),
				new VoidCallback(this));

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefsEditor = prefs.edit();
		// Offers to create a shortcut only when neither the installed flag nor the asked flag is
		// stored as true.
		if (!prefs.getBoolean("isInstalledShortcut", false)
				&& !prefs.getBoolean("isAsked", false)) {
			AlertDialog.Builder lAlertDialog = new AlertDialog.Builder(this);
			lAlertDialog.setTitle("Create Shortcut!");

			lAlertDialog.setMessage("Do you want to create shortcut for this game?");
			lAlertDialog
					.setNegativeButton("No", new AskedDismissListener(this));
			lAlertDialog.setPositiveButton("Yes",
					new AddShortcutClickListener(this));
			lAlertDialog.show();
		}
		return this.gameScene;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The current list references are copied into GameState before saveState runs. The score
		// is submitted on every pause, whether or not state is saved.
		if (shouldSaveState == true) {
			GameState.plotList = plotList;
			GameState.coteList = coteList;
			GameState.goodsList = goodsList;
			GameState.saveState();
		}

		submitScore();

		if (GameConfig.musicEnabled) {
			SoundManager.pauseSound();
		}
	}

	@Override
	public void onPinchZoom(final org.anddev.andengine.e.a.a.b.a pPinchZoomDetector,
			final org.anddev.andengine.f.a.a_2 pTouchEvent, final float pZoomFactor) {
		if (isShopOpen == false) {
			// The result is kept between 1 and 2.5. For example, base 1.2 × 0.5 = 0.6 snaps to 1,
			// and base 2 × 1.5 = 3 snaps to 2.5. Out-of-range values pick an end by whether the
			// gesture shrank or grew.
			final float newZoomFactor = this.baseZoom * pZoomFactor;
			if (newZoomFactor <= 2.5f && newZoomFactor >= 1f) {
				this.camera.setZoomFactor(newZoomFactor);
			} else {
				if (pZoomFactor < 1) {
					this.camera.setZoomFactor(1.0F);
				} else {
					this.camera.setZoomFactor(2.5f);
				}
			}
		}
	}

	@Override
	public void onPinchZoomFinished(
			final org.anddev.andengine.e.a.a.b.a pPinchZoomDetector,
			final org.anddev.andengine.f.a.a_2 pTouchEvent, final float pZoomFactor) {
		if (isShopOpen == false) {
			// Applies the same clamping as onPinchZoom to the gesture's final factor.
			final float newZoomFactor = this.baseZoom * pZoomFactor;
			if (newZoomFactor <= 2.5f && newZoomFactor >= 1f) {
				this.camera.setZoomFactor(newZoomFactor);
			} else {
				if (pZoomFactor < 1) {
					this.camera.setZoomFactor(1.0F);
				} else {
					this.camera.setZoomFactor(2.5f);
				}
			}
		}
	}

	@Override
	public void onPinchZoomStarted(
			final org.anddev.andengine.e.a.a.b.a pPinchZoomDetector,
			final org.anddev.andengine.f.a.a_2 pTouchEvent) {
		if (isShopOpen == false) {
			// Records the zoom at the start of the gesture, which both pinch callbacks multiply
			// from.
			this.baseZoom = this.camera.getZoomFactor();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Brings music and the HUD icons back in line with the GameConfig flags: tile 0 when
		// enabled, tile 1 when disabled. Sprites not yet built are skipped.
		if (GameConfig.musicEnabled) {
			SoundManager.resumeSound();
			if (musicSprite != null) {
				musicSprite.setCurrentTileIndex(0);
			}
		} else {
			SoundManager.pauseSound();
			if (musicSprite != null) {
				musicSprite.setCurrentTileIndex(1);
			}
		}
		if (GameConfig.soundEnabled) {
			if (soundSprite != null) {
				soundSprite.setCurrentTileIndex(0);
			}
		} else if (soundSprite != null) {
			soundSprite.setCurrentTileIndex(1);
		}
	}

	@Override
	public boolean onSceneTouchEvent(org.anddev.andengine.d.c.b pScene,
			org.anddev.andengine.f.a.a_2 pSceneTouchEvent) {

		switch (pSceneTouchEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Every touch-down hides the basket, clears both timer flags (so the next toggleTimer
			// uses the second slot) and queues removal of any hand sprite.
			basketSprite.setVisible(false);
			canStartTimer = false;
			timerRunning = false;
			if (handSprite != null) {
				this.runOnUpdateThread(new RemoveDraggedSpriteRunnable(this));
			}
			break;
		}

		try {
			// the pinch detector takes priority; scrolling only runs while not zooming
			if (this.mPinchZoomDetector != null) {
				this.mPinchZoomDetector.onTouchEvent(pSceneTouchEvent);
			}
			if (this.mPinchZoomDetector != null && this.mPinchZoomDetector.isZooming()) {
				this.mSurfaceScrollDetector.setEnabled(false);
			} else {
				if (pSceneTouchEvent.isActionDown()) {
					this.mSurfaceScrollDetector.setEnabled(true);
				}
				this.mSurfaceScrollDetector.onTouchEvent(pSceneTouchEvent);
			}

		} catch (Exception e) {
			// Do nothing
		}
		return true;
	}

	@Override
	public void onScroll(org.anddev.andengine.f.a.b.b pGestureDetector,
			org.anddev.andengine.f.a.a_2 pTouchEvent, float pDistanceX, float pDistanceY) {
		if (isShopOpen == false) {
			final float zoomFactor = this.camera.getZoomFactor();
			// Divides by the zoom so the view tracks the finger. For example, a 100 px drag at
			// zoom 2 moves the camera 50 units in the opposite direction.
			this.camera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY
					/ zoomFactor);
		}

	}

	public void registerClient() {
		// Error toasts appear only when PushConfig.showRegNoKey equals "ShowRegYes". Log output
		// and status updates happen either way.
		boolean shouldShowError = PushConfig.showRegNoKey.equals("ShowRegYes");
		Exception exception;
		try {
			// The device check and the manifest check each stop the method on failure. A failed id
			// lookup resets regId to empty and stops as well.
			try {
				GCMRegistrar.checkDevice(getApplicationContext());
			} catch (Exception e) {
				if (shouldShowError) {
					Toast.makeText(this, "This device not supports GCM", Toast.LENGTH_LONG).show();
				}
				return;
			}
			try {
				GCMRegistrar.checkManifest(getApplicationContext());
			} catch (Exception e) {
				if (shouldShowError) {
					Toast.makeText(this, "This app don't has all the required permissions", Toast.LENGTH_LONG).show();
				}
				Log.e("Loi2", "This app don't has all the required permissions.");
				Log.e("Loi2", e.getMessage());
				return;
			}
			try {
				regId = GCMRegistrar.getRegistrationId(getApplicationContext());
			} catch (Exception e) {
				regId = "";
				if (shouldShowError) {
					Toast.makeText(this, "Exeption: " + e.getMessage(), Toast.LENGTH_LONG).show();
				}
				Log.e("Loi3", e.getMessage());
				return;
			}
			Log.e("Loi4", "regID=" + regId);
			// With no stored id, registration is requested and the id is read again at once, but
			// it is not sent to the server in this call.
			if (regId.equals("")) {
				registrationStatus = "Registering...";
				GCMRegistrar.register(getApplicationContext(), PushConfig.senderId);
				regId = GCMRegistrar.getRegistrationId(getApplicationContext());
				Log.e("abc--------------", regId);
				registrationStatus = "Registration Acquired";
				return;
			}
			// Only an already existing id is sent to the server through sendRegistrationInfo.
			registrationStatus = "Client da dang ky";
			sendRegistrationInfo();
			return;
		} catch (Exception e) {
			exception = e;
		}
		// Any other exception in the steps above ends up here, and its message becomes
		// registrationStatus.
		if (shouldShowError) {
			Toast.makeText(this, "Main Exeption: " + exception.getMessage(), Toast.LENGTH_LONG).show();
		}
		registrationStatus = exception.getMessage();
	}
}

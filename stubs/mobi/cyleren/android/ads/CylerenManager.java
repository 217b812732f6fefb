/*
 * Stand-in for the Cyleren SDK's ad manager. No ad network is reached: a requested ad is a no-fill,
 * an interstitial shows nothing, and a rendered slot gets a controller with no ad in it.
 */
package mobi.cyleren.android.ads;

import android.content.Context;
import android.view.ViewGroup;

public class CylerenManager {
	private static CylerenManager instance;
	private final Context context;
	private boolean cacheNextAd = true;
	private String showAt;

	private CylerenManager(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized CylerenManager getInstance(Context context) {
		if (instance == null) {
			instance = new CylerenManager(context);
		}
		return instance;
	}

	public void getAd(String zoneId, AdLoadCallback callback) {
		callback.onNoFill();
	}

	public CylerenController renderAd(String zoneId, ViewGroup container) throws ViewNotEmptyException {
		if (container != null && container.getChildCount() > 0) {
			throw new ViewNotEmptyException();
		}
		return new CylerenController(context, container);
	}

	public void setCacheNextAd(boolean cacheNextAd) {
		this.cacheNextAd = cacheNextAd;
	}

	public void setShowAt(String showAt) {
		this.showAt = showAt;
	}

	/**
	 * Shows nothing: no ad network is reached.
	 */
	public void displayAd(String zoneId) {
	}
}

/*
 * Stand-in for the Cyleren SDK's controller of a rendered ad slot. No ad network is reached, so a
 * refresh has nothing to reload: it keeps the refresh setting and whether refreshing runs.
 */
package mobi.cyleren.android.ads;

import android.content.Context;
import android.view.ViewGroup;

public class CylerenController extends CylerenAdController {
	private int refreshSeconds;
	private boolean refreshing;

	CylerenController(Context context, ViewGroup slot) {
		super(context, slot);
	}

	public void setRefresh(int seconds) {
		refreshSeconds = seconds;
		refreshing = seconds > 0;
	}

	public void stopRefresh() {
		refreshing = false;
	}

	public void resumeRefresh() {
		refreshing = refreshSeconds > 0;
	}
}

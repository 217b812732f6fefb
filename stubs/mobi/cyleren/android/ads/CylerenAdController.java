/*
 * Stand-in for the Cyleren SDK's ad slot state, which the ad page's script interface
 * (CylerenAdController$CylerenAdControllerInterface) reads and writes: the notify URLs, the
 * present-screen flag and the page state that the main-thread runnable applies.
 */
package mobi.cyleren.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Hashtable;

public class CylerenAdController {
	/** The page state that the script sets; SKIPPED closes the ad. */
	static final int SKIPPED = 5;

	final Context c;
	final Handler h = new Handler(Looper.getMainLooper());
	/** The slot that holds the ad page. */
	final ViewGroup b;
	/** Each notify URL of the page, "true" once it has been called. */
	final Hashtable<String, String> e = new Hashtable<String, String>();
	/** Whether the page has asked for its notify URLs. */
	boolean v;
	/** Whether the present-screen broadcast is still due. */
	boolean R = true;
	int l;
	/** Applies the page state l on the main thread. */
	final Runnable a = new Runnable() {
		@Override
		public void run() {
			if (l == SKIPPED && b != null) {
				b.removeAllViews();
			}
		}
	};

	CylerenAdController(Context context, ViewGroup slot) {
		c = context;
		b = slot;
	}

	static String access$1500(CylerenAdController controller, String s) {
		return URLEncoder.encode(s);
	}

	/**
	 * Calls the notify URL, trying up to the given number of times until it answers 2xx.
	 */
	static void access$1400(CylerenAdController controller, String url, int tries) {
		for (int i = 0; i < tries; i++) {
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				int code = conn.getResponseCode();
				conn.disconnect();
				if (code / 100 == 2) {
					return;
				}
			} catch (Exception ex) {
				Log.w("ad", "notify failed: " + url, ex);
			}
		}
	}

	static void access$3800(CylerenAdController controller, boolean presentDue) {
		controller.R = presentDue;
	}
}

/*
 * Downloads pictures on a new thread per request, keeps decoded bitmaps by URL and sets them on
 * views on the UI thread. display records the latest URL for each view in views, then either
 * serves a cache hit at once or starts a download. show sets the bitmap only if the view still
 * maps to that URL. Both DisplayImage forms share this path and differ only in how the result
 * reaches the UI thread.
 */
package com.gardanix.vn.game.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads pictures over HTTP on a worker thread and sets them on image views on the UI thread. The
 * last pictures loaded are kept in memory, so a view that shows the same URL again gets it at
 * once. A view reused for another URL before its picture arrives only gets the latest one.
 */
public class ImageLoader {

	/**
	 * LruCache counts each entry as 1 by default, so this keeps the 20 most recently used bitmaps,
	 * shared by every loader.
	 */
	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);

	/**
	 * The weak keys let a discarded view drop out; the map is synchronized because callers write
	 * it and the posted setters read it.
	 */
	private final Map<ImageView, String> views = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final Handler uiHandler;

	public ImageLoader(Context context) {
		uiHandler = new Handler(context.getMainLooper());
	}

	/**
	 * Shows the picture at url in view, posting to the UI thread through the context's looper.
	 */
	public void DisplayImage(String url, ImageView view) {
		display(url, view, null);
	}

	/**
	 * Shows the picture at url in view, posting to the UI thread through activity.
	 */
	public void DisplayImage(String url, ImageView view, Activity activity) {
		display(url, view, activity);
	}

	private void display(final String url, final ImageView view, final Activity activity) {
		// The URL is recorded first, so show ignores any older download still pending for this
		// view.
		views.put(view, url);
		Bitmap cached = cache.get(url);
		if (cached != null) {
			show(url, view, cached, activity);
			return;
		}
		new Thread() {
			@Override
			public void run() {
				Bitmap bitmap = download(url);
				// A failed or undecodable download leaves the view unchanged and caches nothing,
				// so the next call tries again.
				if (bitmap != null) {
					cache.put(url, bitmap);
					show(url, view, bitmap, activity);
				}
			}
		}.start();
	}

	private void show(final String url, final ImageView view, final Bitmap bitmap, Activity activity) {
		Runnable setter = new Runnable() {
			@Override
			public void run() {
				// For example, a view asked for A and then B: if A's download finishes last, this
				// check drops it.
				if (url.equals(views.get(view))) {
					view.setImageBitmap(bitmap);
				}
			}
		};
		if (activity != null) {
			activity.runOnUiThread(setter);
		} else {
			uiHandler.post(setter);
		}
	}

	private Bitmap download(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5 * 1000);
			conn.setReadTimeout(5 * 1000);
			InputStream in = conn.getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.e("ImageLoader", url + ": " + e);
			// Failures are only logged; the caller sees a null result.
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}

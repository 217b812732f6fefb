/*
 * Stand-in for the AdBuddiz SDK's ad storage: each ad picture is a private app file named
 * "ABZ-Ad_<id>_<orientation>", as AdCache lists and parses them.
 */
package com.purplebrain.adbuddiz.sdk.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.purplebrain.adbuddiz.sdk.device.DisplayOrientation;
import com.purplebrain.adbuddiz.sdk.model.Ad;
import com.purplebrain.adbuddiz.sdk.model.Orientation;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AdStorage {

	public static String buildFileName(Ad ad, Orientation orientation) {
		return "ABZ-Ad_" + ad.id + "_" + orientation.name();
	}

	/**
	 * The stored picture of the ad for the current orientation, null when there is none.
	 */
	public static Bitmap readAd(Context context, Ad ad) {
		try (InputStream in = context.openFileInput(buildFileName(ad, DisplayOrientation.getCurrentDeviceOrientation()))) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}

	public static void writeAd(Context context, Ad ad, Orientation orientation, byte[] picture) throws IOException {
		try (OutputStream out = context.openFileOutput(buildFileName(ad, orientation), Context.MODE_PRIVATE)) {
			out.write(picture);
		}
	}
}

/*
 * Stand-in for the AdBuddiz SDK's close button picture, drawn in code: a white disc with a dark
 * cross.
 */
package com.purplebrain.adbuddiz.sdk.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class CloseButtonImages {
	private static Bitmap closeButton;

	public static synchronized Bitmap getCloseButtonBitmap() {
		if (closeButton == null) {
			int size = 60;
			closeButton = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(closeButton);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.WHITE);
			canvas.drawCircle(size / 2f, size / 2f, size / 2f - 2, paint);
			paint.setColor(Color.DKGRAY);
			paint.setStrokeWidth(6);
			canvas.drawLine(18, 18, 42, 42, paint);
			canvas.drawLine(42, 18, 18, 42, paint);
		}
		return closeButton;
	}
}

/*
 * Fits an ad image into the screen, in dp, keeping its aspect ratio. The constructor subtracts a
 * margin of 30 dp per side, 60 on tablets, and fills whichever dimension is tighter. For example,
 * on a 360x640 dp screen the box is 300x580, so a 600x300 image becomes 300x150 and a 300x600
 * image becomes 290x580. Container sizes add 8 dp to the image in both orientations.
 */
package com.purplebrain.adbuddiz.sdk.core;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.purplebrain.adbuddiz.sdk.AdBuddizSdk;
import com.purplebrain.adbuddiz.sdk.device.DisplayOrientation;
import com.purplebrain.adbuddiz.sdk.device.ScreenUtils;
import com.purplebrain.adbuddiz.sdk.model.Orientation;

public class AdSizer {
	private int adWidth = 100;
	private int adHeight = 100;
	
	/**
	 * True when the image overflows the box more in width than in height, so width is the limiting
	 * side.
	 */
	private boolean isWiderAspect(float aImgWidth, float aImgHeight, float aPotentialWidth, float aPotentialHeight) {
		float wBox = aImgWidth / aPotentialWidth;
		float hBox = aImgHeight / aPotentialHeight;
		return (wBox > hBox);
	}
	
	public AdSizer(Bitmap aBitmap) {
		int imgWidth = aBitmap.getWidth();
		int imgHeight = aBitmap.getHeight();
		float imgAspectRatio = (float) imgWidth / (float) imgHeight;
		
		DisplayMetrics dm = AdBuddizSdk.getInstance().getContext().getResources().getDisplayMetrics();
		float screenWidthDp = dm.widthPixels / dm.density;
		float screenHeightDp = dm.heightPixels / dm.density;

		int margin = 30;
		if (ScreenUtils.isTablet(AdBuddizSdk.getInstance().getContext())) {
			margin = 60;
		}

		float potentialWidth = screenWidthDp - margin * 2;
		float potentialHeight = screenHeightDp - margin * 2;

		if (isWiderAspect(imgWidth, imgHeight, potentialWidth, potentialHeight)) {
			// Adding 0.5 before the int cast rounds to the nearest dp.
			adWidth = (int) (potentialWidth + 0.5f);
			adHeight = (int) (adWidth / imgAspectRatio + 0.5f);
		} else {
			adHeight = (int) (potentialHeight + 0.5f);
			adWidth = (int) (adHeight * imgAspectRatio + 0.5f);
		}
	}
	
	public int getAdImageHeight() {
		return adHeight;
	}
	public int getAdImageWidth() {
		return adWidth;
	}
	public int getAdContainerHeight() {
		if (Orientation.LAND == DisplayOrientation.getCurrentDeviceOrientation()) {
			return getAdImageHeight() + 8;
		} else {
			return getAdImageHeight() + 8;
		}
	}
	public int getAdContainerWidth() {
		if (Orientation.LAND == DisplayOrientation.getCurrentDeviceOrientation()) {
			return getAdImageWidth() + 8;
		} else {
			return getAdImageWidth() + 8;
		}
	}
}

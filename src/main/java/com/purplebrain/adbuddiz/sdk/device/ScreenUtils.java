/*
 * Classifies the device as phone or tablet by its physical screen diagonal in inches. The diagonal
 * comes from DisplayMetrics pixel sizes divided by densityDpi and is compared with the configured
 * minTabletDiagonal.
 */
package com.purplebrain.adbuddiz.sdk.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;

import com.purplebrain.adbuddiz.sdk.AdBuddizSdk;
import com.purplebrain.adbuddiz.sdk.core.ConfigManager;

public class ScreenUtils {

	@SuppressLint("NewApi")
	private static int getDensityDpi(DisplayMetrics displayMetrics) {
		return displayMetrics.densityDpi;
	}

	public static AssetType getAssetType()
	{
		if (isTablet(AdBuddizSdk.getInstance().getContext())) {
			return AssetType.TABLET;
		}
		return AssetType.PHONE;
	}

	public static float getDensity(Context context)
	{
		DisplayMetrics	displayMetrics = context.getResources().getDisplayMetrics();
		// This is the density scale factor, not the dots-per-inch value used for the diagonal.
		return displayMetrics.density;
	}
	
	public static float getScreenDiag(Context context)
	{
		DisplayMetrics	displayMetrics = context.getResources().getDisplayMetrics();
		// For example, 1080x1920 pixels at 480 dpi gives 2.25 by 4.0 inches, so the diagonal is
		// sqrt(5.0625 + 16), about 4.59.
		double width = (double)(displayMetrics.widthPixels)/getDensityDpi(displayMetrics);
		double height = (double)(displayMetrics.heightPixels)/getDensityDpi(displayMetrics);
		double diag = Math.sqrt(width * width + height * height);
		return (float)diag;
	}

	public static boolean isTablet(Context context)
	{
		float diag = getScreenDiag(context);
		// A diagonal exactly equal to the threshold counts as a tablet.
		return (diag >= ConfigManager.getInstance().getConfig().minTabletDiagonal);
	}
}

// Stand-in for the 2D engine's font factory (org.anddev.andengine.opengl.b.b): fonts from typefaces
// in the assets.
package org.anddev.andengine.opengl.b;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.c.a.a.a_2;

public class b {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static a createFromAsset(a_2 pTexture, Context pContext, String pAssetPath, float pSize,
			boolean pAntiAlias, int pColor) {
		Typeface typeface = Typeface.createFromAsset(pContext.getAssets(), sAssetBasePath + pAssetPath);
		return new a(pTexture, typeface, pSize, pAntiAlias, pColor);
	}
}

// Stand-in for the pixel-perfect texture region factory (com.welreren.a.c.a.a.b): regions with
// collision masks from asset images.
package com.welreren.a.c.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.g.k;
import org.anddev.andengine.opengl.c.a.a.a_2;

/**
 * Decodes each image from the assets (under the base path) and places it at x, y of the atlas; an
 * image that does not fit there is an error.
 */
public class b {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static a createFromAsset(a_2 pTexture, Context pContext, String pAssetPath,
			int pTexturePositionX, int pTexturePositionY) {
		return new a(pTexture, pTexturePositionX, pTexturePositionY,
				decode(pTexture, pContext, pAssetPath, pTexturePositionX, pTexturePositionY));
	}

	public static c createTiledFromAsset(a_2 pTexture, Context pContext, String pAssetPath,
			int pTexturePositionX, int pTexturePositionY, int pTileColumns, int pTileRows) {
		return new c(pTexture, pTexturePositionX, pTexturePositionY,
				decode(pTexture, pContext, pAssetPath, pTexturePositionX, pTexturePositionY), pTileColumns,
				pTileRows);
	}

	private static Bitmap decode(a_2 pTexture, Context pContext, String pAssetPath, int pX, int pY) {
		Bitmap bitmap;
		InputStream in = null;
		try {
			in = pContext.getAssets().open(sAssetBasePath + pAssetPath);
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read asset " + sAssetBasePath + pAssetPath, e);
		} finally {
			k.close(in);
		}
		if (bitmap == null || pX + bitmap.getWidth() > pTexture.getWidth()
				|| pY + bitmap.getHeight() > pTexture.getHeight())
			throw new IllegalArgumentException(sAssetBasePath + pAssetPath + " does not fit its texture");
		pTexture.addSource(sAssetBasePath + pAssetPath, pX, pY);
		return bitmap;
	}
}

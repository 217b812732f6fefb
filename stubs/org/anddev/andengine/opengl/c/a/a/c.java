// Stand-in for the 2D engine's texture region factory (org.anddev.andengine.opengl.c.a.a.c):
// regions sized from asset images.
package org.anddev.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.g.k;
import org.anddev.andengine.opengl.c.c.b_2;
import org.anddev.andengine.opengl.c.c.d;

/**
 * Reads each image's size from the assets (under the base path) and places it at x, y of the
 * atlas; an image that does not fit there is an error.
 */
public class c {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static b_2 createFromAsset(a_2 pTexture, Context pContext, String pAssetPath,
			int pTexturePositionX, int pTexturePositionY) {
		int[] size = readSize(pTexture, pContext, pAssetPath, pTexturePositionX, pTexturePositionY);
		return new b_2(pTexture, pTexturePositionX, pTexturePositionY, size[0], size[1]);
	}

	public static d createTiledFromAsset(a_2 pTexture, Context pContext, String pAssetPath,
			int pTexturePositionX, int pTexturePositionY, int pTileColumns, int pTileRows) {
		int[] size = readSize(pTexture, pContext, pAssetPath, pTexturePositionX, pTexturePositionY);
		return new d(pTexture, pTexturePositionX, pTexturePositionY, size[0], size[1], pTileColumns,
				pTileRows);
	}

	private static int[] readSize(a_2 pTexture, Context pContext, String pAssetPath, int pX, int pY) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream in = null;
		try {
			in = pContext.getAssets().open(sAssetBasePath + pAssetPath);
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read asset " + sAssetBasePath + pAssetPath, e);
		} finally {
			k.close(in);
		}
		if (options.outWidth <= 0 || pX + options.outWidth > pTexture.getWidth()
				|| pY + options.outHeight > pTexture.getHeight())
			throw new IllegalArgumentException(sAssetBasePath + pAssetPath + " does not fit its texture");
		pTexture.addSource(sAssetBasePath + pAssetPath, pX, pY);
		return new int[] { options.outWidth, options.outHeight };
	}
}

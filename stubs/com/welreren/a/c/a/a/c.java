// Stand-in for the pixel-perfect tiled texture region (com.welreren.a.c.a.a.c): a tiled region with
// one collision mask per tile.
package com.welreren.a.c.a.a;

import android.graphics.Bitmap;

import com.welreren.collision.mask.CollisionMask;

import org.anddev.andengine.opengl.c.a.a.a_2;
import org.anddev.andengine.opengl.c.c.d;

/**
 * Each tile's mask is built from its cell of the image on first use and shared with the clones.
 */
public class c extends d {
	private final Bitmap mBitmap;
	private final CollisionMask[] mMasks;

	public c(a_2 pTexture, int pTexturePositionX, int pTexturePositionY, Bitmap pBitmap,
			int pTileColumns, int pTileRows) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pBitmap.getWidth(), pBitmap.getHeight(),
				pTileColumns, pTileRows);
		mBitmap = pBitmap;
		mMasks = new CollisionMask[pTileColumns * pTileRows];
	}

	/**
	 * The mask of the current tile (an index outside the tiles takes the nearest one).
	 */
	public CollisionMask getCollisionMask() {
		int tile = Math.max(0, Math.min(mMasks.length - 1, getCurrentTileIndex()));
		synchronized (mMasks) {
			if (mMasks[tile] == null)
				mMasks[tile] = new CollisionMask(mBitmap, tile % getTileColumns() * getTileWidth(),
						tile / getTileColumns() * getTileHeight(), getTileWidth(), getTileHeight());
			return mMasks[tile];
		}
	}

	@Override
	public c clone() {
		return (c) super.clone();
	}
}

// Stand-in for the pixel-perfect texture region (com.welreren.a.c.a.a.a): a region with the
// collision mask of its image.
package com.welreren.a.c.a.a;

import android.graphics.Bitmap;

import com.welreren.collision.mask.CollisionMask;

import org.anddev.andengine.opengl.c.a.a.a_2;
import org.anddev.andengine.opengl.c.c.b_2;

/**
 * The mask is built from the image on first use and shared with the region's clones.
 */
public class a extends b_2 {
	private final Bitmap mBitmap;
	private final CollisionMask[] mMask = new CollisionMask[1];

	public a(a_2 pTexture, int pTexturePositionX, int pTexturePositionY, Bitmap pBitmap) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pBitmap.getWidth(), pBitmap.getHeight());
		mBitmap = pBitmap;
	}

	public CollisionMask getCollisionMask() {
		synchronized (mMask) {
			if (mMask[0] == null)
				mMask[0] = new CollisionMask(mBitmap, getWidth(), getHeight());
			return mMask[0];
		}
	}

	@Override
	public a clone() {
		return (a) super.clone();
	}
}

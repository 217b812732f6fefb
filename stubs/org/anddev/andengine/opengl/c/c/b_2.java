// Stand-in for the 2D engine's texture region (org.anddev.andengine.opengl.c.c.b_2): a rectangle of
// an atlas, sized like its image.
package org.anddev.andengine.opengl.c.c;

import org.anddev.andengine.opengl.c.a.a.a_2;

public class b_2 implements Cloneable {
	private final a_2 mTexture;
	private final int mTexturePositionX, mTexturePositionY, mWidth, mHeight;

	public b_2(a_2 pTexture, int pTexturePositionX, int pTexturePositionY, int pWidth, int pHeight) {
		mTexture = pTexture;
		mTexturePositionX = pTexturePositionX;
		mTexturePositionY = pTexturePositionY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public a_2 getTexture() {
		return mTexture;
	}

	public int getTexturePositionX() {
		return mTexturePositionX;
	}

	public int getTexturePositionY() {
		return mTexturePositionY;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	/**
	 * A copy with its own state (a tiled region's current tile), over the same atlas and image.
	 */
	@Override
	public b_2 clone() {
		try {
			return (b_2) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}

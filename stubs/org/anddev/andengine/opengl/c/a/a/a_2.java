// Stand-in for the 2D engine's bitmap texture atlas (org.anddev.andengine.opengl.c.a.a.a_2): a size
// that regions must fit in; holds no pixels.
package org.anddev.andengine.opengl.c.a.a;

import org.anddev.andengine.opengl.c.f;

/**
 * The options would only matter for uploading pixels.
 */
public class a_2 {
	private final int mWidth, mHeight;

	public a_2(int pWidth, int pHeight, f pOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}

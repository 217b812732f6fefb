// Stand-in for the 2D engine's bitmap texture atlas (org.anddev.andengine.opengl.c.a.a.a_2): a size
// that regions must fit in, and the asset images placed on it; holds no pixels.
package org.anddev.andengine.opengl.c.a.a;

import org.anddev.andengine.opengl.c.f;

/**
 * The options would only matter for uploading pixels.
 */
public class a_2 {
	private final int mWidth, mHeight;
	private final java.util.Map<String, String> mSources = new java.util.HashMap<String, String>();

	/**
	 * Any width and height are accepted, unlike AndEngine, which throws IllegalArgumentException
	 * when either is not a power of two.
	 */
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

	/** Notes the asset image placed at x, y. */
	public void addSource(String pAssetPath, int pX, int pY) {
		mSources.put(pX + "," + pY, pAssetPath);
	}

	/** The asset image placed at x, y, or null. */
	public String getSource(int pX, int pY) {
		return mSources.get(pX + "," + pY);
	}
}

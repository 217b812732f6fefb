// Stand-in for the 2D engine's sprite (org.anddev.andengine.d.e.d): keeps position and region;
// draws nothing.
package org.anddev.andengine.d.e;

import org.anddev.andengine.d.d.c;
import org.anddev.andengine.opengl.c.c.b_2;

/**
 * Starts at the size of its region.
 */
public class d extends c {
	private final b_2 mTextureRegion;

	public d(float pX, float pY, b_2 pTextureRegion) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion);
	}

	protected d(float pX, float pY, float pWidth, float pHeight, b_2 pTextureRegion) {
		super(pX, pY, pWidth, pHeight);
		mTextureRegion = pTextureRegion;
	}

	public b_2 getTextureRegion() {
		return mTextureRegion;
	}
}

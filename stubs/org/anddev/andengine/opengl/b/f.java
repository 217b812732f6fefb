// Stand-in for the 2D engine's stroke font (org.anddev.andengine.opengl.b.f): an outlined font;
// measures like a font.
package org.anddev.andengine.opengl.b;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.c.a.a.a_2;

/**
 * The outline's width and colour would only matter for drawing.
 */
public class f extends a {
	public f(a_2 pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor,
			float pStrokeWidth, int pStrokeColor) {
		super(pTexture, pTypeface, pSize, pAntiAlias, pColor);
	}
}

// Stand-in for the 2D engine's font (org.anddev.andengine.opengl.b.a): measures text with a Paint;
// renders nothing.
package org.anddev.andengine.opengl.b;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.c.a.a.a_2;

/**
 * The atlas and colour would only matter for drawing glyphs.
 */
public class a {
	private final Paint mPaint = new Paint();
	private final float mSize;

	public a(a_2 pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
		mSize = pSize;
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
	}

	/**
	 * Height of one line: the font's ascent to descent, or its size where the metrics give none.
	 */
	public int getLineHeight() {
		Paint.FontMetrics metrics = mPaint.getFontMetrics();
		int height = (int) Math.ceil(metrics.descent - metrics.ascent);
		return height > 0 ? height : (int) Math.ceil(mSize);
	}

	/**
	 * Width of a single line of text.
	 */
	public int getStringWidth(String pText) {
		return (int) Math.ceil(mPaint.measureText(pText));
	}
}

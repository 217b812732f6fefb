// Stand-in for the 2D engine's text (org.anddev.andengine.d.f.b): a shape sized by its font; draws
// nothing.
package org.anddev.andengine.d.f;

import org.anddev.andengine.d.d.c;
import org.anddev.andengine.g.g;
import org.anddev.andengine.opengl.b.a;

/**
 * Lines are split at '\n': the width is the widest line's, the height the line count times the
 * font's line height. The alignment would only place lines when drawing, so it is not kept.
 */
public class b extends c {
	private final a mFont;
	private String mText;

	public b(float pX, float pY, a pFont, String pText, g pHorizontalAlign) {
		super(pX, pY, measureWidth(pFont, pText), measureHeight(pFont, pText));
		mFont = pFont;
		mText = pText;
	}

	public String getText() {
		return mText;
	}

	/**
	 * For the changeable text: takes the new text and its measured size.
	 */
	protected void updateText(String pText) {
		mText = pText;
		setSize(measureWidth(mFont, pText), measureHeight(mFont, pText));
	}

	private static float measureWidth(a pFont, String pText) {
		int width = 0;
		for (String line : pText.split("\n", -1))
			width = Math.max(width, pFont.getStringWidth(line));
		return width;
	}

	private static float measureHeight(a pFont, String pText) {
		return pText.split("\n", -1).length * pFont.getLineHeight();
	}
}

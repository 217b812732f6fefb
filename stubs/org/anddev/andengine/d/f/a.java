// Stand-in for the 2D engine's changeable text (org.anddev.andengine.d.f.a): a text whose string
// can be replaced.
package org.anddev.andengine.d.f;

import org.anddev.andengine.g.g;

/**
 * The maximum length is the room a drawn text would reserve; nothing is reserved here.
 */
public class a extends b {
	public a(float pX, float pY, org.anddev.andengine.opengl.b.a pFont, String pText,
			g pHorizontalAlign, int pMaximumLength) {
		super(pX, pY, pFont, pText, pHorizontalAlign);
	}

	/**
	 * Replaces the text and measures it again.
	 */
	public void setText(String pText) {
		updateText(pText);
	}
}

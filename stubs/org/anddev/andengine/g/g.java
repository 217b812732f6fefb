// Stand-in for the 2D engine's horizontal alignment (org.anddev.andengine.g.g) of text lines.
package org.anddev.andengine.g;

public enum g {
	LEFT, CENTER, RIGHT
}

// Stand-in for the 2D engine's screen orientation (org.anddev.andengine.c.c.b).
package org.anddev.andengine.c.c;

public enum b {
	LANDSCAPE, PORTRAIT
}

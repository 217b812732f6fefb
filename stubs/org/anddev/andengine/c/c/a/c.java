// Stand-in for the 2D engine's ratio resolution policy (org.anddev.andengine.c.c.a.c): the width-
// to-height ratio asked for.
package org.anddev.andengine.c.c.a;

/**
 * Nothing is drawn, so the surface view simply fills its window; touches are scaled from its size.
 */
public class c {
	public c(float pWidth, float pHeight) {
	}
}

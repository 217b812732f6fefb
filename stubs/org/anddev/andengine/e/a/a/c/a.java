// Stand-in for the 2D engine's multi-touch exception (org.anddev.andengine.e.a.a.c.a): the device
// cannot take multi-touch.
package org.anddev.andengine.e.a.a.c;

public class a extends Exception {
	public a() {
		super("Multi-touch is not supported on this Android version.");
	}
}

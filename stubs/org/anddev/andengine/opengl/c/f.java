// Stand-in for the 2D engine's texture options (org.anddev.andengine.opengl.c.f): named presets
// only; nothing is filtered.
package org.anddev.andengine.opengl.c;

public class f {
	public static final f f = new f();
	public static final f b = new f();
}

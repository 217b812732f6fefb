// Stand-in for the 2D engine's HUD (org.anddev.andengine.c.a.a.a): a scene shown over the camera,
// in camera-size coordinates.
package org.anddev.andengine.c.a.a;

import org.anddev.andengine.d.c.b;

/**
 * Once handed to the camera (setHUD), the engine ticks it and offers it each touch first, at the
 * touch's screen position scaled to the camera's width and height.
 */
public class a extends b {
}

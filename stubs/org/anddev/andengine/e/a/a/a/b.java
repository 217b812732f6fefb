// Stand-in for the 2D engine's multi-touch controller (org.anddev.andengine.e.a.a.a.b): set on the
// engine, it lets the touches of second and further fingers (pointer down and up) through to the
// scene.
package org.anddev.andengine.e.a.a.a;

public class b {
}

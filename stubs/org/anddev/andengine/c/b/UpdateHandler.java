// Stand-in for the 2D engine's update handler type: anything the engine, a scene or an entity
// updates on each tick.
package org.anddev.andengine.c.b;

/**
 * Declares no reset(), unlike AndEngine's update handler interface, which declares one beside
 * onUpdate.
 */
public interface UpdateHandler {
	/**
	 * Called once per engine tick with the seconds since the previous tick.
	 */
	void onUpdate(float pSecondsElapsed);
}

/*
 * Drives the game's surface view with synthesized touches and checks the camera it moves: fingers
 * builds and dispatches one MotionEvent, drag and pinch chain such events into whole gestures, and
 * each test compares the camera's centre and zoom before and after.
 */
package com.gardanix.vn.game.FriendlyFarm;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.c.a.c;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZoomScrollTest {
	/** One or two fingers on the game's surface, at surface pixels. */
	static void fingers(XFramPlay play, int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			// Ids equal indices, so pointer index 1 in pinch's POINTER_DOWN and POINTER_UP is the
			// finger with id 1.
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		play.getSurfaceView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** A one-finger drag by (dx, dy) surface pixels from a point near the surface's bottom right corner. */
	static void drag(XFramPlay play, float dx, float dy) {
		View surface = play.getSurfaceView();
		float x = surface.getWidth() * 0.95f, y = surface.getHeight() * 0.95f;
		fingers(play, MotionEvent.ACTION_DOWN, x, y);
		fingers(play, MotionEvent.ACTION_MOVE, x + dx, y + dy);
		fingers(play, MotionEvent.ACTION_UP, x + dx, y + dy);
	}

	/** Two fingers 40 px apart, then d px apart. */
	static void pinch(XFramPlay play, float d) {
		fingers(play, MotionEvent.ACTION_DOWN, 100, 200);
		// The second finger lands 40 px right of the first, so the spread ratio is d / 40.
		fingers(play, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200, 140, 200);
		fingers(play, MotionEvent.ACTION_MOVE, 100, 200, 100 + d, 200);
		fingers(play, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200, 100 + d, 200);
		fingers(play, MotionEvent.ACTION_UP, 100, 200);
	}

	@Test
	public void dragScrollsAndPinchZooms() throws Exception {
		XFramPlay play = GameHost.startFromLauncher(SaveRestoreTest.FARM).get();
		c camera = play.camera;
		float x = camera.getCenterX(), y = camera.getCenterY();
		drag(play, -30, -20);
		// At zoom 1 the camera moves against the finger: a (-30, -20) drag adds (30, 20) to the
		// centre.
		assertEquals(x + 30, camera.getCenterX(), 0.01);
		assertEquals(y + 20, camera.getCenterY(), 0.01);
		pinch(play, 60);
		// Spreading from 40 to 60 px gives 60 / 40 = 1.5.
		assertEquals(1.5f, camera.getZoomFactor(), 0.001);
		drag(play, 30, 15);
		// At zoom 1.5 the drag shifts the centre by (-30, -15) / 1.5 = (-20, -10), from x + 30 to
		// x + 10 and from y + 20 to y + 10.
		assertEquals(x + 10, camera.getCenterX(), 0.01);
		assertEquals(y + 10, camera.getCenterY(), 0.01);
	}

	@Test
	public void zoomAndScrollStayInBounds() throws Exception {
		XFramPlay play = GameHost.startFromLauncher(SaveRestoreTest.FARM).get();
		c camera = play.camera;
		pinch(play, 200);
		// 200 / 40 would give 5, so 2.5 is the upper limit.
		assertEquals(2.5f, camera.getZoomFactor(), 0);
		pinch(play, 10);
		// 2.5 × 10 / 40 = 0.625 is raised to the lower limit, 1.
		assertEquals(1f, camera.getZoomFactor(), 0);
		// The background reaches (its size - the base size) / 2 past each edge of the first screen.
		float overX = (play.backgroundRegion.getWidth() - GameConfig.baseWidth) / 2;
		float overY = (play.backgroundRegion.getHeight() - GameConfig.baseHeight) / 2;
		// Drags of -100 px push the camera to the far edge, where the view's right side rests on
		// the background's, at baseWidth + overX, so the centre stops half the view width short of
		// it.
		for (int i = 0; i < 20; i++) drag(play, -100, -100);
		assertEquals(GameConfig.baseWidth + overX - camera.getWidth() / 2, camera.getCenterX(), 0.01);
		assertEquals(GameConfig.baseHeight + overY - camera.getHeight() / 2, camera.getCenterY(), 0.01);
		// Twice as many drags back reach the near edge, where the view's left side rests at
		// -overX.
		for (int i = 0; i < 40; i++) drag(play, 100, 100);
		assertEquals(-overX + camera.getWidth() / 2, camera.getCenterX(), 0.01);
		assertEquals(-overY + camera.getHeight() / 2, camera.getCenterY(), 0.01);
	}

	@Test
	public void theGuideHoldsTheCameraStill() throws Exception {
		XFramPlay play = GameHost.startFromLauncher(null).get();
		c camera = play.camera;
		float x = camera.getCenterX(), y = camera.getCenterY();
		drag(play, -30, -20);
		pinch(play, 80);
		// Started with null instead of SaveRestoreTest.FARM, neither the drag nor the pinch moves
		// or zooms the camera at all.
		assertEquals(x, camera.getCenterX(), 0);
		assertEquals(y, camera.getCenterY(), 0);
		assertEquals(1f, camera.getZoomFactor(), 0);
		play.isShopOpen = false;
		drag(play, -30, -20);
		// Clearing isShopOpen alone lets the same drag scroll again.
		assertEquals(x + 30, camera.getCenterX(), 0.01);
	}
}

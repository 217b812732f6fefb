// Stand-in for the 2D engine (org.anddev.andengine.c.a_2): ticks the scene on the main looper and
// routes touches; draws nothing.
package org.anddev.andengine.c;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.c.b.UpdateHandler;
import org.anddev.andengine.d.c.b;

/**
 * While started, a tick runs every TICK_MILLIS on the main looper (under a paused test looper,
 * advancing the clock runs them): first what runOnUpdateThread queued, then the engine's update
 * handlers, then the scene and the camera's HUD with all their entities.
 * <p>
 * A touch arrives as the surface view's MotionEvent (or through touch(action, x, y)). The HUD gets
 * it first, at the screen point scaled to the camera's size; the scene gets what the HUD does not
 * take, at the scene point the camera shows there. A gesture stays with whichever took its down.
 */
public class a_2 {
	public static final long TICK_MILLIS = 33;

	private final org.anddev.andengine.c.c.a_2 mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final ArrayList<UpdateHandler> mUpdateHandlers = new ArrayList<UpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadQueue = new ArrayList<Runnable>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float seconds = (now - mLastTick) / 1000f;
			mLastTick = now;
			// Ticks run on the main looper here, unlike AndEngine, whose engine runs its updates
			// on its own update thread. So in this stub, update handlers and other main-thread
			// code never run at the same time.
			mHandler.postDelayed(this, TICK_MILLIS);
			onUpdate(seconds);
		}
	};
	private boolean mRunning;
	private long mLastTick, mDownTime;
	private b mScene;
	private org.anddev.andengine.e.a.a.a.b mTouchController;
	private View mSurfaceView;
	private boolean mGestureOnHUD;

	public a_2(org.anddev.andengine.c.c.a_2 pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public org.anddev.andengine.c.c.a_2 getEngineOptions() {
		return mEngineOptions;
	}

	public org.anddev.andengine.c.a.c getCamera() {
		return mEngineOptions.getCamera();
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public b getScene() {
		return mScene;
	}

	public void setScene(b pScene) {
		mScene = pScene;
	}

	/**
	 * Without a controller only the first finger's touches pass; with one, second fingers' too.
	 */
	public void setTouchController(org.anddev.andengine.e.a.a.a.b pTouchController) {
		mTouchController = pTouchController;
	}

	public void setSurfaceView(View pSurfaceView) {
		mSurfaceView = pSurfaceView;
	}

	public View getSurfaceView() {
		return mSurfaceView;
	}

	public void registerUpdateHandler(UpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(UpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	/**
	 * Queues the runnable for the start of the next tick; callable from any thread.
	 */
	public void runOnUpdateThread(Runnable pRunnable) {
		synchronized (mUpdateThreadQueue) {
			mUpdateThreadQueue.add(pRunnable);
		}
	}

	public boolean isRunning() {
		return mRunning;
	}

	public void start() {
		if (mRunning)
			return;
		mRunning = true;
		mLastTick = SystemClock.uptimeMillis();
		mHandler.postDelayed(mTick, TICK_MILLIS);
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	/**
	 * One tick of the given seconds (the main looper calls it while the engine runs).
	 */
	public void onUpdate(float pSecondsElapsed) {
		Runnable[] queued;
		synchronized (mUpdateThreadQueue) {
			queued = mUpdateThreadQueue.toArray(new Runnable[0]);
			mUpdateThreadQueue.clear();
		}
		for (Runnable runnable : queued)
			runnable.run();
		for (UpdateHandler handler : mUpdateHandlers.toArray(new UpdateHandler[0]))
			handler.onUpdate(pSecondsElapsed);
		if (mScene != null)
			mScene.onUpdate(pSecondsElapsed);
		if (getCamera().getHUD() != null)
			getCamera().getHUD().onUpdate(pSecondsElapsed);
	}

	/**
	 * Feeds one touch at a screen (surface view) point through the surface view, as a finger
	 * would: MotionEvent.ACTION_DOWN, then _MOVE and _UP.
	 */
	public boolean touch(int pAction, float pX, float pY) {
		long now = SystemClock.uptimeMillis();
		if (pAction == MotionEvent.ACTION_DOWN)
			mDownTime = now;
		MotionEvent motionEvent = MotionEvent.obtain(mDownTime, now, pAction, pX, pY, 0);
		try {
			return mSurfaceView != null ? mSurfaceView.dispatchTouchEvent(motionEvent)
					: onTouch(motionEvent);
		} finally {
			motionEvent.recycle();
		}
	}

	/**
	 * Routes a surface view's MotionEvent to the HUD and the scene.
	 */
	public boolean onTouch(MotionEvent pMotionEvent) {
		int action = pMotionEvent.getActionMasked();
		if (mTouchController == null
				&& (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP))
			return true;
		org.anddev.andengine.c.a.c camera = getCamera();
		int pointer = pMotionEvent.getActionIndex();
		boolean sized = mSurfaceView != null && mSurfaceView.getWidth() > 0
				&& mSurfaceView.getHeight() > 0;
		float fractionX = pMotionEvent.getX(pointer)
				/ (sized ? mSurfaceView.getWidth() : camera.getWidth());
		float fractionY = pMotionEvent.getY(pointer)
				/ (sized ? mSurfaceView.getHeight() : camera.getHeight());

		org.anddev.andengine.c.a.a.a hud = camera.getHUD();
		org.anddev.andengine.f.a.a_2 hudEvent = new org.anddev.andengine.f.a.a_2(action,
				fractionX * camera.getWidth(), fractionY * camera.getHeight(), pMotionEvent);
		if (action == MotionEvent.ACTION_DOWN)
			mGestureOnHUD = hud != null && hud.onSceneTouchEvent(hudEvent);
		else if (mGestureOnHUD && hud != null)
			hud.onSceneTouchEvent(hudEvent);
		if (!mGestureOnHUD && mScene != null)
			mScene.onSceneTouchEvent(new org.anddev.andengine.f.a.a_2(action,
					camera.getSceneX(fractionX), camera.getSceneY(fractionY), pMotionEvent));
		return true;
	}

	/**
	 * Takes the atlases to load; there is no GPU to send them to.
	 */
	public static class TextureManager {
		public boolean loadTexture(org.anddev.andengine.opengl.c.a.a.a_2 pTexture) {
			// Always true here, even for an atlas already loaded, unlike AndEngine's texture
			// manager, which returns false for one it already manages.
			return true;
		}
	}

	/**
	 * Takes the fonts to load; there are no glyphs to prepare.
	 */
	public static class FontManager {
		public void loadFont(org.anddev.andengine.opengl.b.a pFont) {
		}
	}
}

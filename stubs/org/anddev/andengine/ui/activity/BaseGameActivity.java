// Stand-in for the 2D engine's game activity (org.anddev.andengine.ui.activity.BaseGameActivity):
// loads the engine, resources and scene in onCreate and runs the engine while resumed.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import java.util.concurrent.Callable;

import org.anddev.andengine.c.a_2;
import org.anddev.andengine.c.c.b;
import org.anddev.andengine.g.d;

/**
 * onCreate takes the engine from onLoadEngine, shows a GameSurfaceView as the content (the view
 * that takes the touches), then calls onLoadResources, sets the scene from onLoadScene and calls
 * onLoadComplete. The engine ticks from onResume to onPause.
 */
public abstract class BaseGameActivity extends Activity {
	/** The engine. */
	public a_2 V;
	private GameSurfaceView mSurfaceView;

	public abstract a_2 onLoadEngine();

	public abstract void onLoadResources();

	public abstract org.anddev.andengine.d.c.b onLoadScene();

	public abstract void onLoadComplete();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		V = onLoadEngine();
		if (V.getEngineOptions().isFullscreen()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setRequestedOrientation(V.getEngineOptions().getScreenOrientation() == b.LANDSCAPE
				? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		mSurfaceView = new GameSurfaceView(this, V);
		V.setSurfaceView(mSurfaceView);
		setContentView(mSurfaceView);
		// Loading happens here in onCreate; AndEngine's BaseGameActivity calls onLoadResources,
		// onLoadScene and onLoadComplete only on the first resume once the window has focus.
		onLoadResources();
		V.setScene(onLoadScene());
		onLoadComplete();
	}

	@Override
	protected void onResume() {
		super.onResume();
		V.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		V.stop();
	}

	public a_2 getEngine() {
		return V;
	}

	public GameSurfaceView getSurfaceView() {
		return mSurfaceView;
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		V.runOnUpdateThread(pRunnable);
	}

	/**
	 * Shows a progress dialog with the two strings, then (next on the main looper, where the scene
	 * is safe to build) runs the callable, dismisses the dialog and hands the result to the
	 * callback. A failing callable is rethrown.
	 */
	public <T> void doAsync(int pTitleResID, int pMessageResID, final Callable<T> pCallable,
			final d pCallback) {
		final ProgressDialog dialog = ProgressDialog.show(this, getString(pTitleResID),
				getString(pMessageResID), true, false);
		// The callable runs on the main thread here; AndEngine's doAsync runs it on an AsyncTask's
		// background thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				T result;
				try {
					result = pCallable.call();
				} catch (Exception e) {
					throw new RuntimeException(e);
				} finally {
					dialog.dismiss();
				}
				if (pCallback != null)
					pCallback.onCallback(result);
			}
		});
	}
}

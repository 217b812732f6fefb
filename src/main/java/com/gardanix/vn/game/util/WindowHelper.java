/*
 * Holds a static window setup step that screens call before they set their content.
 */
package com.gardanix.vn.game.util;

import android.app.Activity;
import android.view.Window;

/**
 * Window setup shared by the screens; called before setContentView.
 */
public class WindowHelper {

	/**
	 * Drops the activity's title bar.
	 */
	public static void requestWindowFeature(Activity activity) {
		// Android rejects feature requests once content has been added.
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
}

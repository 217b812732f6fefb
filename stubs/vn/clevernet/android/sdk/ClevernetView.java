/*
 * Stand-in for the Clevernet banner view: no ad network is reached, so it stays an empty view.
 */
package vn.clevernet.android.sdk;

import android.content.Context;
import android.view.View;

public class ClevernetView extends View {
	private static String age;
	private static String gender;
	private y listener;

	public ClevernetView(Context context) {
		super(context);
	}

	public static void setAge(String age) {
		ClevernetView.age = age;
	}

	public static void setGender(String gender) {
		ClevernetView.gender = gender;
	}

	public void setCleverNetViewCallbackListener(y listener) {
		this.listener = listener;
	}
}

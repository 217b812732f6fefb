/*
 * Stand-in for a loaded Cyleren ad. No ad network is reached, so none is ever loaded; show() keeps
 * the SDK's rule that the container must be empty.
 */
package mobi.cyleren.android.ads;

import android.app.Activity;
import android.view.ViewGroup;

public class CylerenAd {

	CylerenAd() {
	}

	public void show(Activity activity, ViewGroup container) throws ViewNotEmptyException {
		if (container.getChildCount() > 0) {
			throw new ViewNotEmptyException();
		}
	}
}

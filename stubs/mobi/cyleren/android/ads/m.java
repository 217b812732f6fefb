/*
 * Stand-in for the Cyleren SDK's notifier thread: calls each notify URL of the ad page that has not
 * been called yet, once.
 */
package mobi.cyleren.android.ads;

import java.util.ArrayList;
import java.util.Map;

class m extends Thread {
	private final CylerenAdController controller;

	m(CylerenAdController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		for (Map.Entry<String, String> entry : new ArrayList<Map.Entry<String, String>>(controller.e.entrySet())) {
			if ("false".equals(entry.getValue())) {
				controller.e.put(entry.getKey(), "true");
				CylerenAdController.access$1400(controller, entry.getKey(), 1);
			}
		}
	}
}

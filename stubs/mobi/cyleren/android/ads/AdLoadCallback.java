/*
 * Stand-in for the Cyleren SDK's ad load callback.
 */
package mobi.cyleren.android.ads;

public interface AdLoadCallback {
	void onLoadSuccess(CylerenAd ad);

	void onLoadFailure();

	void onNoFill();
}

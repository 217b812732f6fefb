/*
 * Stand-in for the Clevernet banner's callback listener.
 */
package vn.clevernet.android.sdk;

public interface y {
	void onLoaded(boolean isLoaded, ClevernetView view);

	void onError(Exception e);

	void onIllegalHttpStatusCode(int code, String desc);

	void onAdClicked();

	void onApplicationResume();

	void onApplicationPause();
}

/*
 * Stand-in for the Cyleren SDK's error for an ad container that already holds views.
 */
package mobi.cyleren.android.ads;

public class ViewNotEmptyException extends Exception {
	public ViewNotEmptyException() {
		super("The ad container is not empty");
	}
}

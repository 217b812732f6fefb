// Stand-in for the 2D engine's stream utilities (org.anddev.andengine.g.k).
package org.anddev.andengine.g;

import java.io.Closeable;
import java.io.IOException;

public class k {
	/**
	 * Closes the stream, if any, ignoring a failure to close.
	 */
	public static void close(Closeable pCloseable) {
		if (pCloseable == null)
			return;
		try {
			pCloseable.close();
		} catch (IOException e) {
			// nothing left to do with a stream that will not close
		}
	}
}

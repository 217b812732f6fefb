/*
 * Polling helpers for work the game hands to other threads. await checks a condition again and
 * again, running 10 ms of main-looper time and sleeping 10 ms of real time between checks, and
 * fails after 20 s of wall-clock time. started uses await to drain an activity's started intents
 * until one for the target class turns up.
 */
package com.gardanix.vn.game.FriendlyFarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.function.BooleanSupplier;

/**
 * Waits for what the game hands to other threads (server calls, downloads, the ad SDK's worker),
 * running the main looper meanwhile.
 */
final class Online {
	static void await(String what, BooleanSupplier done) throws InterruptedException {
		// 20_000_000_000 ns is 20 s of real time. The sleep gives background threads time to run
		// between checks.
		for (long end = System.nanoTime() + 20_000_000_000L; !done.getAsBoolean(); Thread.sleep(10)) {
			if (System.nanoTime() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			// The looper is advanced so that callbacks those threads post to the main thread are
			// run.
			GameHost.idle(0.01);
		}
	}

	/** The next activity that from starts for target, skipping others. */
	static Intent started(Activity from, Class<?> target) throws InterruptedException {
		Intent[] found = new Intent[1];
		await(target.getSimpleName(), () -> {
			// The whole queue is drained on each check and the last matching intent is kept. Other
			// intents are consumed and can no longer be read from the shadow.
			for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null;) {
				if (i.getComponent() != null && i.getComponent().getClassName().equals(target.getName())) {
					found[0] = i;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}
}

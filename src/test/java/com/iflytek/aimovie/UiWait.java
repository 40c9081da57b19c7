/*
 * Polls a condition while draining Robolectric's main looper, so a result posted from a worker
 * thread gets delivered and the condition can become true.
 */
package com.iflytek.aimovie;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Lets BackgroundTask's worker thread finish and its callback land on the main looper. */
public final class UiWait {
	public static void until(BooleanSupplier done) throws InterruptedException {
		// At most 750 rounds of 20 ms, about 15 seconds; after that the assert fails if the
		// condition is still false.
		for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}
}

/*
 * Static helpers with no state of their own: await alternates condition checks with running posted
 * main-looper work, and stop shuts things down in a fixed order, work first and the client last.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * What a test started in the app, stopped at its end: the call controller's work, then the
 * realtime client; and the tests' wait for a condition, running the main looper meanwhile.
 */
final class SessionWork {
    /** Waits until the condition holds, with a 60 s guard, and fails if it never does. */
    static void await(Callable<Boolean> condition) throws Exception {
        // 3000 rounds of 20 ms make the 60 s guard; a condition that already holds skips the loop
        // without idling the looper.
        for (int i = 0; i < 3000 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    static void stop(CallController controller) throws InterruptedException {
        // The scope is cancelled before the executor shuts down, so no new work is queued while it
        // drains; the client closes after termination or once the 60 s wait runs out.
        CoroutineScopeKt.cancel(controller.scope, null);
        controller.executor.shutdown();
        controller.executor.awaitTermination(60, TimeUnit.SECONDS);
        SessionController.realtime().close();
    }
}

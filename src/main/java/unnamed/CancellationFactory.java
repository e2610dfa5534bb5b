/*
 * Each create call returns a fresh, uncancelled CancellationSignal, so no two calls share a
 * signal.
 */
package unnamed;

import android.os.CancellationSignal;

/** Makes the platform cancellation signals. */
public final class CancellationFactory {
    private CancellationFactory() {
    }

    public static CancellationSignal create() {
        return new CancellationSignal();
    }
}

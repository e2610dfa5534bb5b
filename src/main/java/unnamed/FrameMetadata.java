/*
 * Stores one frame's camera2 capture result values in a map keyed by CaptureResult.Key, with typed
 * get and set.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

import java.util.HashMap;

/** The capture result values of one frame. */
public final class FrameMetadata {
    public final Values result = new Values();

    /** Capture result values by key. */
    public static final class Values {
        private final HashMap<CaptureResult.Key<?>, Object> values = new HashMap<>();

        @SuppressWarnings("unchecked")
        public <T> T get(CaptureResult.Key<T> key) {
            // set ties each value to its key's type, which is what makes this cast hold; a key
            // never set returns null.
            return (T) values.get(key);
        }

        public <T> void set(CaptureResult.Key<T> key, T value) {
            values.put(key, value);
        }
    }
}

/*
 * Lets Java decoders raise kotlinx-serialization's missing-field exception, passing the seen and
 * required bit masks and the descriptor on unchanged.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class DecodeChecks {

    private DecodeChecks() {
    }

    /** Throws kotlinx-serialization's missing-field error for the required bits absent from seen. */
    public static void throwMissingFields(int seen, int required, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, required, descriptor);
    }
}

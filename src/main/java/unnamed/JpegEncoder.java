/*
 * Holds a shared empty serializer array for generated serializers and builds a Dp from a whole
 * number.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class JpegEncoder {

    /** The shared empty array of type-parameter serializers. */
    public static final KSerializer[] EMPTY_SERIALIZERS = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    private JpegEncoder() {
    }

    /** A whole number of dp as a Dp value. */
    public static Dp fromInt(int value) {
        return new Dp(value);
    }
}

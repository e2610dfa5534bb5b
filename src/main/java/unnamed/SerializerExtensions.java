/*
 * Wraps a serializer so it also reads and writes null, by delegating to
 * BuiltinSerializers.nullable.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerExtensions {

    private SerializerExtensions() {
    }

    /** The serializer that also accepts null. */
    public static KSerializer nullable(KSerializer serializer) {
        return BuiltinSerializers.nullable(serializer);
    }
}

/*
 * Static helper over kotlinx-serialization's built-in serializers; nullable wraps a serializer so
 * that null values encode and decode too.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class BuiltinSerializers {

    private BuiltinSerializers() {
    }

    /** The serializer that also accepts null. */
    public static KSerializer nullable(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}

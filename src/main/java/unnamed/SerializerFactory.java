/*
 * Builds a list serializer from an element serializer with kotlinx.serialization's ListSerializer,
 * so a List<T> is encoded by the element's rules.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Serializers built from others. */
public final class SerializerFactory {
    private SerializerFactory() {
    }

    public static <T> KSerializer<List<T>> listOf(KSerializer<T> element) {
        return BuiltinSerializersKt.ListSerializer(element);
    }
}

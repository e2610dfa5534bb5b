/*
 * Wraps Kotlin's built-in String serializer in a DelegatingSerializer, and the private constructor
 * leaves INSTANCE as the only object.
 */
package unnamed;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** kotlinx-serialization's built-in serializer of this primitive. */
public final class StringSerializer extends DelegatingSerializer {

    public static final StringSerializer INSTANCE = new StringSerializer();

    private StringSerializer() {
        super(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
    }
}

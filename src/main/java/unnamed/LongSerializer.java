/*
 * One shared instance that hands kotlinx-serialization's built-in Long serializer to
 * DelegatingSerializer; the private constructor keeps INSTANCE the only one.
 */
package unnamed;

import kotlin.jvm.internal.LongCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** kotlinx-serialization's built-in serializer of this primitive. */
public final class LongSerializer extends DelegatingSerializer {

    public static final LongSerializer INSTANCE = new LongSerializer();

    private LongSerializer() {
        super(BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE));
    }
}

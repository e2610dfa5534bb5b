/*
 * Exposes kotlinx-serialization's Boolean serializer as one shared DelegatingSerializer.
 */
package unnamed;

import kotlin.jvm.internal.BooleanCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** kotlinx-serialization's built-in serializer of this primitive. */
public final class BooleanSerializer extends DelegatingSerializer {

    /**
     * The only instance, because the private constructor stops any other being made.
     */
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();

    private BooleanSerializer() {
        super(BuiltinSerializersKt.serializer(BooleanCompanionObject.INSTANCE));
    }
}

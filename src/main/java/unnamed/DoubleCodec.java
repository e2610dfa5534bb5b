package unnamed;

import kotlin.jvm.internal.DoubleCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** kotlinx-serialization's built-in serializer of this primitive. */
public final class DoubleCodec extends DelegatingSerializer {

    public static final DoubleCodec INSTANCE = new DoubleCodec();

    private DoubleCodec() {
        super(BuiltinSerializersKt.serializer(DoubleCompanionObject.INSTANCE));
    }
}

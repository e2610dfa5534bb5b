package unnamed;

import kotlin.jvm.internal.LongCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** kotlinx-serialization's built-in serializer of this primitive. */
public final class LongCodec extends DelegatingSerializer {

    public static final LongCodec INSTANCE = new LongCodec();

    private LongCodec() {
        super(BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE));
    }
}

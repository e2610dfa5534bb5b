package unnamed;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** kotlinx-serialization's built-in serializer of this primitive. */
public final class StringCodec extends DelegatingSerializer {

    public static final StringCodec INSTANCE = new StringCodec();

    private StringCodec() {
        super(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
    }
}

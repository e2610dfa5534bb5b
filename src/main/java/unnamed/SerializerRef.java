/*
 * A supplier that picks one serializer by kind: 16 gives a list of messages, 17 a list of
 * receipts, 18 a map from strings to booleans, and any other kind a map from strings to longs.
 * Each invoke builds a new serializer, so a caller that wants a single instance keeps the result.
 */
package unnamed;

import com.galnolia.sync.data.MessageDtoCompanion;
import com.galnolia.sync.data.ReceiptDto;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** SyncDto's child serializers, made on first use. */
public final class SerializerRef implements Function0<Object> {

    private final byte kind;

    public SerializerRef(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 16:
                return BuiltinSerializersKt.ListSerializer(new MessageDtoCompanion().serializer());
            case 17:
                return BuiltinSerializersKt.ListSerializer(ReceiptDto.Companion.serializer());
            case 18:
                return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, BooleanSerializer.INSTANCE);
            // Any kind outside 16 to 18 lands here, so an unexpected kind yields the
            // string-to-long map instead of an error.
            default:
                return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, LongSerializer.INSTANCE);
        }
    }
}

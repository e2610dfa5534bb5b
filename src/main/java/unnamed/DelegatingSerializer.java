/*
 * Forwards the descriptor, decoding and encoding to one wrapped serializer, so a subclass only has
 * to pick the delegate. Formats see the delegate's descriptor as this serializer's own.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** A serializer that hands every call to another one, here one of kotlinx-serialization's own. */
public abstract class DelegatingSerializer implements KSerializer<Object> {

    private final KSerializer<Object> delegate;

    @SuppressWarnings("unchecked")
    protected DelegatingSerializer(KSerializer<?> delegate) {
        // The cast is unchecked, so values passed to serialize must be of the delegate's own type.
        this.delegate = (KSerializer<Object>) delegate;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return delegate.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        delegate.serialize(encoder, value);
    }
}

/*
 * Generated-serializer contract: implementers supply childSerializers, and
 * typeParametersSerializers defaults to the shared JpegEncoder.EMPTY_SERIALIZERS array.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

public interface GenericSerializer extends GeneratedSerializer {
    KSerializer[] childSerializers();

    default KSerializer[] typeParametersSerializers() {
        return JpegEncoder.EMPTY_SERIALIZERS;
    }
}

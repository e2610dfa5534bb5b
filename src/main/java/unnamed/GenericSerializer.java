package unnamed;

import kotlinx.serialization.KSerializer;

public interface GenericSerializer extends KSerializer {
    KSerializer[] childSerializers();

    /**
     * Implementers can keep this default, a shared empty array.
     */
    default KSerializer[] typeParametersSerializers() {
        return JpegEncoder.EMPTY_SERIALIZERS;
    }
}

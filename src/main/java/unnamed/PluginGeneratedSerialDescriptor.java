/*
 * Extends kotlinx-serialization's generated descriptor without adding anything; the constructor
 * hands the serial name, the generated serializer and the element count straight to it.
 */
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

/** The descriptor that generated serializers build, over kotlinx-serialization's own. */
public class PluginGeneratedSerialDescriptor extends kotlinx.serialization.internal.PluginGeneratedSerialDescriptor {

    public PluginGeneratedSerialDescriptor(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }
}

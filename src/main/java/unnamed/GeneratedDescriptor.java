/*
 * Extends PluginGeneratedSerialDescriptor with a public final addField that forwards to
 * addElement, registering each element by name together with whether it is optional.
 */
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

/** A generated descriptor whose elements are added as fields. */
public class GeneratedDescriptor extends PluginGeneratedSerialDescriptor {

    public GeneratedDescriptor(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    public final void addField(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}

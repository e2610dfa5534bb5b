/*
 * Pairs a composition local with the value given to it; PersistentCompositionLocalMap.plus lays
 * such pairs over an existing map.
 */
package unnamed;

/** Stand-in: a value given to a CompositionLocal for the content below a provider. */
public final class ProvidedValue {
    public final CompositionLocal key;
    public final Object value;

    public ProvidedValue(CompositionLocal key, Object value) {
        this.key = key;
        this.value = value;
    }
}

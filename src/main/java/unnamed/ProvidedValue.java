package unnamed;

/** Stand-in: a value given to a CompositionKey for the content below a provider. */
public final class ProvidedValue {
    public final CompositionKey key;
    public final Object value;

    public ProvidedValue(CompositionKey key, Object value) {
        this.key = key;
        this.value = value;
    }
}

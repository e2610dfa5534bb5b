package unnamed;

/** Stand-in for Compose's mutableStateOf. */
public final class StateFactory {
    private StateFactory() {
    }

    /** mutableStateOf: a state holding value. */
    public static MutableValue create(Object value) {
        return new MutableValue(value);
    }
}

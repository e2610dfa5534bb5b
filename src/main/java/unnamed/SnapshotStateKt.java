/*
 * Creates an observable state holder with an initial value; each call returns a new, independent
 * holder.
 */
package unnamed;

/** Stand-in for Compose's mutableStateOf. */
public final class SnapshotStateKt {
    private SnapshotStateKt() {
    }

    /** mutableStateOf: a state holding value. */
    public static MutableState create(Object value) {
        return new MutableState(value);
    }
}

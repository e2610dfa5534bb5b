/*
 * Keeps a single value in a MutableState created from the initial value.
 */
package unnamed;

/** Stand-in: the store a Dispatcher composes from; its value is read as state. */
public final class CacheStore {
    public final MutableState value;

    public CacheStore(Object initial) {
        this.value = new MutableState(initial);
    }
}

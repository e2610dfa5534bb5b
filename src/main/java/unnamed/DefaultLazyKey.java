/*
 * Two keys are equal exactly when their indices match. The hash is the index itself, so key 3
 * always hashes to 3.
 */
package unnamed;

/** The default key of a lazy item without its own: its index. */
public final class DefaultLazyKey {
    public final int index;

    public DefaultLazyKey(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DefaultLazyKey && ((DefaultLazyKey) other).index == index;
    }

    @Override
    public int hashCode() {
        return index;
    }

    @Override
    public String toString() {
        return "DefaultLazyKey(index=" + index + ")";
    }
}

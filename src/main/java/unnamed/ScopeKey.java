/*
 * Wraps a key so scopes can be looked up by value. Equality and hash follow the wrapped key, and a
 * null key is allowed.
 */
package unnamed;

/** A key that a per-key scope is kept under. */
public final class ScopeKey {
    public final Object key;

    public ScopeKey(Object key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScopeKey && java.util.Objects.equals(((ScopeKey) other).key, key);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(key);
    }
}

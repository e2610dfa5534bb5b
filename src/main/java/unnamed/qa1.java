package unnamed;

/** A key that a per-key scope is kept under. */
public final class qa1 {
    public final Object key;

    public qa1(Object key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof qa1 && java.util.Objects.equals(((qa1) other).key, key);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(key);
    }
}

/*
 * Immutable value of a name and a version; equality and hashing use both, so the same name at
 * different versions is distinct, and toString gives, e.g., "camera v2".
 */
package unnamed;

/** A named, versioned feature of a service. */
public final class Feature {
    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false; name must not be null.
        if (!(o instanceof Feature)) return false;
        Feature other = (Feature) o;
        return other.name.equals(this.name) && other.version == this.version;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode() * 31 + Long.hashCode(this.version);
    }

    @Override
    public String toString() {
        return this.name + " v" + this.version;
    }
}

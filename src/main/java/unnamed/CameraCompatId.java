/*
 * Wraps a camera id string as a value type: equality, hashing and toString all use the string, so
 * two instances with the same id act as the same map key.
 */
package unnamed;

/** The compat id a CameraIdentifier may carry: the platform's camera id string. */
public final class CameraCompatId {
    public final String id;

    public CameraCompatId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CameraCompatId && ((CameraCompatId) o).id.equals(this.id);
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        return this.id;
    }
}

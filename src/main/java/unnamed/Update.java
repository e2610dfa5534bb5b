/*
 * Wraps one value of any type, which may be null, without changing it.
 */
package unnamed;

/** A new value for observers. */
public final class Update {
    public final Object value;

    public Update(Object value) {
        this.value = value;
    }
}

/*
 * A single-method callback handed each new value through onUpdate.
 */
package unnamed;

/** Told of each new value. */
public interface Observer {
    void onUpdate(Object value);
}

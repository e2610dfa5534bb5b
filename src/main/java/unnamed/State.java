/*
 * getValue returns the current value as Object, so callers cast it.
 */
package unnamed;

/** Stand-in for Compose's State: a value whose reads during composition subscribe the reader. */
public interface State {
    Object getValue();
}

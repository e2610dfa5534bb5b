/*
 * Single-method handler that maps an input value to a result.
 */
package unnamed;

/** Takes a value and answers with the handler's result. */
public interface ResultHandler {
    Object handle(Object value);
}

/*
 * A checked exception that passes its message and cause straight to Exception.
 */
package unnamed;

/** A camera operation failure that FailureInfo sorts by kind. */
public class WrappedException extends Exception {
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * A checked exception that passes message and cause straight to Exception.
 */
package unnamed;

/** A camera operation failure that FailureInfo sorts by kind. */
public class TimeoutException extends Exception {
    public TimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Checked exception that carries a message and an underlying cause for failed camera operations.
 */
package unnamed;

/** A camera operation failure that FailureInfo sorts by kind. */
public class RetryableException extends Exception {
    public RetryableException(String message, Throwable cause) {
        super(message, cause);
    }
}

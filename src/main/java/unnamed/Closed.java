/*
 * Immutable failure result of a channel read; cause may be null.
 */
package unnamed;

/** A failed channel read: the channel was empty, or closed (then cause may say why). */
public final class Closed {
    public final Throwable cause;

    public Closed(Throwable cause) {
        this.cause = cause;
    }
}

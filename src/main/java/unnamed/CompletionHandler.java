/*
 * Declares what a completion handler supplies: whether it runs when cancelling begins, and an
 * action given the ending cause.
 */
package unnamed;

/** A handler run when a job completes; onCancelling() asks for it to run as soon as cancelling starts. */
public abstract class CompletionHandler {
    public abstract boolean onCancelling();

    public abstract void invoke(Throwable cause);
}

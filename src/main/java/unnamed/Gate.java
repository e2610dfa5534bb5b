/*
 * Holds an enabled flag, volatile so writes are seen across threads, and a delegate.
 */
package unnamed;

/** A surface processor: while enabled its work runs, and its requests go to the delegate. */
public class Gate {
    public volatile boolean enabled;
    public RequestProcessor delegate;
}

/*
 * Holds a volatile on/off flag, read the same across threads, and a processor to delegate to.
 */
package unnamed;

/** A second surface processor of the same shape as Gate. */
public class ConditionalDispatcher {
    public volatile boolean enabled;
    public RequestProcessor delegate;
}

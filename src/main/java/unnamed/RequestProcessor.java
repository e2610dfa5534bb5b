/*
 * A single method that takes one pending request and returns nothing.
 */
package unnamed;

/** Processes one pending request; failing with a RuntimeException fails the request. */
public interface RequestProcessor {
    void process(PendingRequest request);
}

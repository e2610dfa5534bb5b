/*
 * A single no-argument callback that returns nothing.
 */
package unnamed;

/** Called when the server answers that this version of the app must be updated first. */
public interface UpdateRequiredHandler {
    void handle();
}

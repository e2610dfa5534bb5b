/*
 * A no-argument callback; SessionController supplies one that clears the stored session and
 * publishes a session error.
 */
package unnamed;

/** Called when the server answers that the session is no longer valid. */
public interface SessionExpiredHandler {
    void handle();
}

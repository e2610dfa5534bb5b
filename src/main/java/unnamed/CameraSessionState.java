/*
 * One query: whether the camera session has finished configuring.
 */
package unnamed;

/** A camera session's state: whether it is configured. */
public interface CameraSessionState {
    boolean isConfigured();
}

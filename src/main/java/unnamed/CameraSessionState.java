package unnamed;

/** A camera session's state: c() tells whether it is configured. */
public interface CameraSessionState {
    boolean isConfigured();
}

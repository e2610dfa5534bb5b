/*
 * Holds a session's operating mode as a single immutable int.
 */
package unnamed;

/** A camera session's configuration: its operating mode (0 normal, 1 high speed, else custom). */
public final class CameraSessionConfig {
    public final int operatingMode;

    public CameraSessionConfig(int operatingMode) {
        this.operatingMode = operatingMode;
    }
}

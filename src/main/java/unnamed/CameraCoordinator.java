/*
 * Holds a single mutable int for the concurrent camera mode, starting at 0.
 */
package unnamed;

/** Coordinates concurrent cameras: the concurrent mode in use. */
public final class CameraCoordinator {
    public int concurrentMode;
}

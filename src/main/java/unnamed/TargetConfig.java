/*
 * Holds one rotation value, fixed at construction and read through getRotation.
 */
package unnamed;

/** The display target a ConfigSource reports: its rotation (Surface.ROTATION_*). */
public final class TargetConfig {
    public final int rotation;

    public TargetConfig(int rotation) {
        this.rotation = rotation;
    }

    public int getRotation() {
        return this.rotation;
    }
}

/*
 * Holds one packed colour value as a long, fixed at construction.
 */
package unnamed;

/** Stand-in for Compose's SolidColor brush. */
public final class SolidColor {
    public final long value;

    public SolidColor(long color) {
        this.value = color;
    }
}

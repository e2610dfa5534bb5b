/*
 * Holds one mutable packed colour, set at construction and changeable afterwards.
 */
package unnamed;

/** Stand-in: the receiver SetupStepContent's avatar case reads its background colour from. */
public final class AvatarScope {
    public long color;

    public AvatarScope(long color) {
        this.color = color;
    }
}

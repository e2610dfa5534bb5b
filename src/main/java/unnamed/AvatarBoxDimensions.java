/*
 * Holds two dp constants for the avatar box as plain floats.
 */
package unnamed;

/** Stand-in: dp constants of the avatar box: its height and vertical padding. */
public abstract class AvatarBoxDimensions {
    public static final float height = 1.0f;
    public static final float padding = 8.0f;
}

/*
 * Returns whatever CallIcons.videocam builds, adding nothing.
 */
package unnamed;

/** Stand-in: Icons.Filled.Videocam. */
public abstract class VideocamKt {
    public static ImageVector videocam() {
        return CallIcons.videocam();
    }
}

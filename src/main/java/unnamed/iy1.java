package unnamed;

/** Stand-in: Icons.Filled.Videocam. */
public abstract class iy1 {
    public static ae1 l() {
        return CallIcons.videocam();
    }
}

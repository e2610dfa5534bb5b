/*
 * One static icon slot, null until its first user stores the icon.
 */
package unnamed;

/** Stand-in: holds the cached AutoMirrored.Filled.VolumeUp icon, built by its first user. */
public abstract class VolumeUpKt {
    public static ImageVector volumeUp;
}

/*
 * One static icon slot, null until its first user stores the icon.
 */
package unnamed;

/** Stand-in: holds the cached Filled.VideocamOff icon, built by its first user. */
public abstract class VideocamOffKt {
    public static ImageVector videocamOff;
}

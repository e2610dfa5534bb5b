/*
 * One static ImageVector slot, null until something assigns it.
 */
package unnamed;

/** Stand-in: holds the cached Filled.Mic icon, built by its first user. */
public abstract class MicKt {
    public static ImageVector mic;
}

/*
 * Holds the packed colours of three roles, indexed by the int constants, plus a field for cached
 * icon button colours.
 */
package unnamed;

/**
 * Stand-in for Material3's ColorScheme: the colours of the roles the files read, and the cached
 * default filled-icon-button colours.
 */
public final class ColorScheme {
    static final int PRIMARY = 0;
    static final int ON_PRIMARY = 1;
    static final int ON_SURFACE = 2;

    /**
     * The order must match PRIMARY, ON_PRIMARY and ON_SURFACE, because fromToken indexes this
     * array.
     */
    final long[] roles = {0xFF6750A4L << 32, Color.white, 0xFF1D1B20L << 32};
    public IconButtonColors defaultFilledIconButtonColorsCached;
}

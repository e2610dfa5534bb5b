/*
 * Holds four packed colour longs: container and content, each enabled and disabled. Since every
 * field is final, copy builds a new instance instead of changing this one.
 */
package unnamed;

/** Stand-in for Material3's IconButtonColors: container and content, enabled and disabled. */
public final class IconButtonColors {
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;

    public IconButtonColors(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
    }

    /** copy: each colour given replaces this one's unless it is Unspecified. */
    public IconButtonColors copy(long container, long content, long disabledContainer, long disabledContent) {
        // For example, copy(Color.unspecified, c, Color.unspecified, Color.unspecified) keeps
        // three of the current colours and takes c as the content colour.
        return new IconButtonColors(pick(container, containerColor), pick(content, contentColor),
                pick(disabledContainer, disabledContainerColor), pick(disabledContent, disabledContentColor));
    }

    private static long pick(long given, long current) {
        return given != Color.unspecified ? given : current;
    }

    @Override
    public boolean equals(Object o) {
        // Also returns false for null, because instanceof fails on null.
        if (!(o instanceof IconButtonColors)) return false;
        IconButtonColors c = (IconButtonColors) o;
        return c.containerColor == containerColor && c.contentColor == contentColor
                && c.disabledContainerColor == disabledContainerColor && c.disabledContentColor == disabledContentColor;
    }

    @Override
    public int hashCode() {
        // Hashes only the two enabled colours. This stays consistent with equals, since equal
        // instances share those colours, but instances that differ only in disabled colours get
        // the same hash.
        return Long.hashCode(containerColor) * 31 + Long.hashCode(contentColor);
    }

    @Override
    public String toString() {
        // Prints only the enabled colours, each boxed through Color.box.
        return "IconButtonColors(" + Color.box(containerColor) + ", " + Color.box(contentColor) + ")";
    }
}

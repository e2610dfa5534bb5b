/*
 * headlineSmall holds its own name as a plain string.
 */
package unnamed;

/** Stand-in for Material3's Typography: the style the files read (headlineSmall). */
public final class Typography {
    public final String headlineSmall = "headlineSmall";
}

/*
 * Forwards to BoxKt.Box; the composer must be a ComposerImpl, or the cast throws.
 */
package unnamed;

/** Stand-in for Compose's Box. */
public final class BoxLayout {
    private BoxLayout() {
    }

    /** Box(modifier) with no content. */
    public static void draw(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, (ComposerImpl) composer, changed);
    }
}

package unnamed;

/** Stand-in for Compose's Box. */
public final class BoxLayout {
    private BoxLayout() {
    }

    /** Box(modifier) with no content. */
    public static void draw(Context2 modifier, Composer composer, int changed) {
        cp.a(modifier, (w51) composer, changed);
    }
}

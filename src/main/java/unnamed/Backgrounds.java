package unnamed;

/** Stand-in for Compose's Modifier.background. */
public final class Backgrounds {
    private Backgrounds() {
    }

    public static Context2 background(Context2 modifier, long color, sa1 shape) {
        return aw3.s((j12) modifier, color, shape);
    }
}

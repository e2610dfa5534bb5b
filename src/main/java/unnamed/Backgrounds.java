package unnamed;

/** Stand-in for Compose's Modifier.background: aw3.s under another name. */
public final class Backgrounds {
    private Backgrounds() {
    }

    public static Context2 background(Context2 modifier, long color, sa1 shape) {
        return (Context2) aw3.s(modifier, color, shape);
    }
}

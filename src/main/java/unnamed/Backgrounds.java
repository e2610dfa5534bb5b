package unnamed;

/** Stand-in for Compose's Modifier.background: BackgroundKt.background under another name. */
public final class Backgrounds {
    private Backgrounds() {
    }

    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return (Modifier) BackgroundKt.background(modifier, color, shape);
    }
}

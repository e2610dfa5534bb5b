package unnamed;

/** Stand-in for Compose's Modifier.background: BackgroundKt.s under another name. */
public final class Backgrounds {
    private Backgrounds() {
    }

    public static ChainableModifier background(ChainableModifier modifier, long color, Shape shape) {
        return (ChainableModifier) BackgroundKt.background(modifier, color, shape);
    }
}

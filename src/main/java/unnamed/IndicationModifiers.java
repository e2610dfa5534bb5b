package unnamed;

/** Stand-in for Compose's Modifier.indication. */
public final class IndicationModifiers {
    private IndicationModifiers() {
    }

    public static Modifier indication(Modifier modifier, Bounds interactionSource, Indication indication) {
        return modifier.then(new IndicationElement(interactionSource, indication));
    }
}

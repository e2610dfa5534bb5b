package unnamed;

/** Stand-in for Compose's Modifier.indication. */
public final class IndicationModifiers {
    private IndicationModifiers() {
    }

    public static ChainableModifier indication(ChainableModifier modifier, Bounds interactionSource, Indication indication) {
        return modifier.then(new IndicationElement(interactionSource, indication));
    }
}

/*
 * Appends an indication element after the given modifier through then, so it comes after
 * everything already in the chain.
 */
package unnamed;

/** Stand-in for Compose's Modifier.indication. */
public final class IndicationKt {
    private IndicationKt() {
    }

    public static Modifier indication(Modifier modifier, MutableInteractionSource interactionSource, Indication indication) {
        return modifier.then(new IndicationModifierElement(interactionSource, indication));
    }
}

/*
 * A modifier element that only stores the interaction source and the indication; both are fixed
 * once it is built.
 */
package unnamed;

/** Stand-in for Compose's indication element: draws indication for interactionSource. */
public final class IndicationModifierElement implements Modifier {
    public final MutableInteractionSource interactionSource;
    public final Indication indication;

    public IndicationModifierElement(MutableInteractionSource interactionSource, Indication indication) {
        this.interactionSource = interactionSource;
        this.indication = indication;
    }
}

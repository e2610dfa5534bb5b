package unnamed;

/** Stand-in for Compose's indication element: draws indication for interactionSource. */
public final class IndicationElement implements Modifier {
    public final Bounds interactionSource;
    public final Indication indication;

    public IndicationElement(Bounds interactionSource, Indication indication) {
        this.interactionSource = interactionSource;
        this.indication = indication;
    }
}

package unnamed;

/** A modifier element holding a block and, when chained after another element, its transform. */
public final class ContinuationFlow implements ChainableModifier {
    public final Continuation block;
    public final Continuation transform;

    public ContinuationFlow(Continuation block, Continuation transform) {
        this.block = block;
        this.transform = transform;
    }
}

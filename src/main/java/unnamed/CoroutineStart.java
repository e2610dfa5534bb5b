package unnamed;

/** A modifier element running onStart when it starts and onComplete when it completes, while enabled. */
public final class CoroutineStart implements ChainableModifier {
    public boolean active;
    public boolean consume;
    public boolean enabled;
    public ValueProvider onStart;
    public ValueProvider onComplete;
}

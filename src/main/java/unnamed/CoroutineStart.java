package unnamed;

/** A modifier element running onStart when it starts and onComplete when it completes, while enabled. */
public final class CoroutineStart implements Context2 {
    public boolean active;
    public boolean consume;
    public boolean enabled;
    public ValueProvider onStart;
    public ValueProvider onComplete;
}

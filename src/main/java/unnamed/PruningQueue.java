package unnamed;

/** A processing queue fed from a channel; onPrune gets the queue after each drain. */
public final class PruningQueue {
    public final ProcessingQueue queue = new ProcessingQueue();
    public final Reader channel;
    public final ResultHandler onPrune;

    public PruningQueue(Reader channel, ResultHandler onPrune) {
        this.channel = channel;
        this.onPrune = onPrune;
    }
}

/*
 * Holds the ObserverSet it belongs to, fixed at construction.
 */
package unnamed;

/** A lifecycle-bound coroutine scope's observer of its lifecycle. */
public final class ObserverEntry {
    public final ObserverSet lifecycle;

    public ObserverEntry(ObserverSet lifecycle) {
        this.lifecycle = lifecycle;
    }
}

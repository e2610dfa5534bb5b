/*
 * Subclasses decide how addObserver stores an ObserverEntry.
 */
package unnamed;

/** A lifecycle: observers are added to it. */
public abstract class ObserverSet {
    public abstract void addObserver(ObserverEntry observer);
}

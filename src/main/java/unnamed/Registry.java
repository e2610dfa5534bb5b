/*
 * Holds a lifecycle's current state, which starts at INITIALIZED, and its observers in the order
 * they were added; adding an observer already present, by equals, does nothing.
 */
package unnamed;

import java.util.ArrayList;

/** A lifecycle that keeps its state and its observers. */
public final class Registry extends ObserverSet {
    public LifecycleState state = LifecycleState.INITIALIZED;
    public final ArrayList<ObserverEntry> observers = new ArrayList<>();

    @Override
    public void addObserver(ObserverEntry observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }
}

/*
 * Defines a state machine observed through callbacks; State is declared in lifecycle order, so
 * ordinals rise from DESTROYED to RESUMED.
 */
package unnamed;

/** A lifecycle: its current state, told to observers as it moves. */
public abstract class Lifecycle {
    public enum State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    /** Told each state the lifecycle moves to. */
    public interface Observer {
        void onStateChanged(State state);
    }

    public abstract State getCurrentState();

    public abstract void addObserver(Observer observer);

    public abstract void removeObserver(Observer observer);
}

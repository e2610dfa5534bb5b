/*
 * Holds one state and a list of observers. setCurrentState checks the thread, rejects a jump from
 * INITIALIZED straight to DESTROYED, and tells every observer synchronously on the calling thread.
 * Observers are not told the current state when they are added.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/** The lifecycle of an owner, moved by setCurrentState; with enforceMainThread only on the main thread. */
public final class LifecycleRegistry extends Lifecycle {
    public final Object owner;
    public final boolean enforceMainThread;
    private final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(Object owner, boolean enforceMainThread) {
        this.owner = owner;
        this.enforceMainThread = enforceMainThread;
    }

    private void checkThread(String method) {
        // A thread with no Looper gets null here, so it fails the check too.
        if (enforceMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + method + " must be called on the main thread");
        }
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void setCurrentState(State next) {
        checkThread("setCurrentState");
        if (state == State.INITIALIZED && next == State.DESTROYED) {
            throw new IllegalStateException("State must be at least CREATED to move to DESTROYED");
        }
        // Setting the same state again notifies nobody.
        if (state == next) return;
        state = next;
        // The list's iterator is a snapshot, so observers added or removed during a callback don't
        // change this round.
        for (Observer observer : observers) {
            observer.onStateChanged(next);
        }
    }

    @Override
    public void addObserver(Observer observer) {
        checkThread("addObserver");
        observers.add(observer);
    }

    @Override
    public void removeObserver(Observer observer) {
        checkThread("removeObserver");
        observers.remove(observer);
    }
}

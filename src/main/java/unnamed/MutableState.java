/*
 * An observable value. Reads made during composition are recorded with the current composer. A
 * write of an unequal value invalidates every scope subscribed through addReader and then forgets
 * them, so a scope resubscribes only by reading again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;

/**
 * Stand-in for Compose's MutableState (mutableStateOf, structural equality). Reading it while a
 * composer composes subscribes the current restart scope; writing a different value invalidates
 * the subscribed scopes, which their composer recomposes on the main looper.
 */
public class MutableState implements State {
    private volatile Object value;
    private final LinkedHashSet<RecomposeScope> readers = new LinkedHashSet<>();

    public MutableState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        ComposerImpl composer = ComposerImpl.current();
        if (composer != null) composer.recordRead(this);
        return value;
    }

    public void setValue(Object newValue) {
        // Objects.equals decides, so writing an equal value, including null over null, invalidates
        // nothing.
        if (Objects.equals(value, newValue)) return;
        value = newValue;
        ArrayList<RecomposeScope> toInvalidate;
        synchronized (readers) {
            // Copies and clears under the lock, then invalidates outside it. invalidate never runs
            // while the readers lock is held, and a scope that reads again lands in the fresh set.
            toInvalidate = new ArrayList<>(readers);
            readers.clear();
        }
        for (RecomposeScope scope : toInvalidate) scope.invalidate();
    }

    void addReader(RecomposeScope scope) {
        synchronized (readers) {
            readers.add(scope);
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}

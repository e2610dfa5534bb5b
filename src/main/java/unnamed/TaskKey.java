/*
 * Listeners live in a CopyOnWriteArrayList, so iterating while others add is allowed and sees a
 * snapshot; duplicates are kept.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** A task, also used as the key its registration is kept under; keeps the listeners of its result. */
public class TaskKey {
    public final CopyOnWriteArrayList<ResultListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(ResultListener listener) {
        listeners.add(listener);
    }
}

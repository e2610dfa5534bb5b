/*
 * A shared static WeakHashMap. An entry disappears once its view key is no longer strongly
 * reachable.
 */
package unnamed;

import java.util.WeakHashMap;

/** View compat state: views' animators, kept weakly. */
public final class ViewCompatState {
    public static final WeakHashMap animators = new WeakHashMap();

    private ViewCompatState() {
    }
}

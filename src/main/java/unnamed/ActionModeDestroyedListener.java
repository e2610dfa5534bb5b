/*
 * A one-method callback; the mode arrives as an Object, so listeners have to cast it.
 */
package unnamed;

/** Told that an action mode was destroyed. */
public interface ActionModeDestroyedListener {
    void onDestroyed(Object actionMode);
}

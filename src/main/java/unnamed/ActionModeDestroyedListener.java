package unnamed;

/** Told that an action mode was destroyed. */
public interface ActionModeDestroyedListener {
    void O(Object actionMode);
}

package unnamed;

/** Told that an action mode was destroyed. */
public interface y63 {
    void O(Object actionMode);
}

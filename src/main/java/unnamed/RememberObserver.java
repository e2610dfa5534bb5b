/*
 * RememberSaveableKt's entry uses these calls to register its save provider and to remove it
 * again.
 */
package unnamed;

/**
 * Stand-in for Compose's RememberObserver: a value stored in a remembered slot is told when the
 * composition has kept it and when its slot has left the composition.
 */
public interface RememberObserver {
    void onRemembered();

    void onForgotten();
}

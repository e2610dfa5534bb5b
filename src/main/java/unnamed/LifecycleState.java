/*
 * A separate enum from Lifecycle.State, with the same order; the two types aren't interchangeable.
 */
package unnamed;

/** A lifecycle's states, in order. */
public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}

/*
 * A single mutable field shared by whoever tracks navigation.
 */
package unnamed;

/** The navigation transition in progress, with the event that started it (null when idle). */
public final class TransitionState {
    public NavigationEvent event;
}

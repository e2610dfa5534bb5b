/*
 * A handler starts enabled, and dispatchStarted forwards each event to onStarted, which does
 * nothing unless a subclass overrides it.
 */
package unnamed;

/** Handles back-navigation events while enabled; registered with at most one dispatcher. */
public class NavigationHandler {
    public ComponentHost dispatcher;
    public boolean isEnabled = true;

    public void dispatchStarted(NavigationEvent event) {
        onStarted(event);
    }

    protected void onStarted(NavigationEvent event) {
    }
}

/*
 * An input keeps the dispatcher and priority it was registered with, and records each
 * enabled-handlers value it is told.
 */
package unnamed;

/** A source of back-navigation events, told whether any handler is enabled. */
public class NavigationInput {
    public ComponentHost dispatcher;
    public int priority;
    public boolean hasEnabledHandlers;

    public void onHasEnabledHandlersChanged(boolean enabled) {
        hasEnabledHandlers = enabled;
    }
}

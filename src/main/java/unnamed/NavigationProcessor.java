/*
 * Tracks the registered back handlers and inputs, and keeps every input told whether any handler
 * is enabled. An input gets the current flag when it registers. After that it hears only when
 * refreshEnabled sees the flag flip, so refreshEnabled has to run after a handler is added,
 * removed or toggled. resolveHandler picks the handler that an event goes to.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;

/** Keeps the navigation handlers (latest first) and inputs, and the transition in progress. */
public final class NavigationProcessor {
    public final ArrayDeque<NavigationHandler> handlers = new ArrayDeque<>();
    public final ArrayList<NavigationInput> inputs = new ArrayList<>();
    public final StateCell<TransitionState> transitionState = new StateCell<>(new TransitionState());
    public int activePriority;
    public NavigationHandler activeHandler;
    public NavigationInput activeInput;
    public boolean hasEnabledHandlers;

    /** Recomputes whether any handler is enabled and tells the inputs when that changes. */
    public void refreshEnabled() {
        // OR-ing every flag gives false for an empty deque; for example, one disabled handler and
        // one enabled handler give true.
        boolean enabled = false;
        for (NavigationHandler handler : handlers) {
            enabled |= handler.isEnabled;
        }
        if (enabled != hasEnabledHandlers) {
            hasEnabledHandlers = enabled;
            for (NavigationInput input : inputs) {
                input.onHasEnabledHandlersChanged(enabled);
            }
        }
    }

    public void registerInput(ComponentHost dispatcher, NavigationInput input, int priority) {
        input.dispatcher = dispatcher;
        input.priority = priority;
        inputs.add(input);
        // Tells the new input the current flag at once, since later calls only come when the flag
        // changes.
        input.onHasEnabledHandlersChanged(hasEnabledHandlers);
    }

    /** The first enabled handler, latest registered first. */
    public NavigationHandler resolveHandler(int priority) {
        // Iterates from the deque's head and returns the first enabled handler, or null when there
        // is none or the deque is empty.
        for (NavigationHandler handler : handlers) {
            if (handler.isEnabled) {
                return handler;
            }
        }
        return null;
    }
}

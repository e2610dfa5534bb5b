/*
 * Maps each observer to its executor in insertion order, so adding an observer again replaces its
 * executor in place; the state starts INACTIVE.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** An encoder input whose state observers are kept with the executor each is told on. */
public class ObservableInput {
    public final Map<ExecutorListener, Executor> listeners = new LinkedHashMap<>();
    public ProviderState dispatcher = ProviderState.INACTIVE;
}

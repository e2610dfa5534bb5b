/*
 * Declares the one callback through which a listener receives each ProviderState.
 */
package unnamed;

/** Told each new state of the input it observes, on its own executor. */
public interface ExecutorListener {
    void onNewData(ProviderState state);
}

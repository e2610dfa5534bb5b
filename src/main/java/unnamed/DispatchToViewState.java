/*
 * Unknown sits beside the two definite answers, Dispatching and NotDispatching.
 */
package unnamed;

/** Whether pointer events are being forwarded to a view. */
public enum DispatchToViewState {
    Unknown,
    Dispatching,
    NotDispatching
}

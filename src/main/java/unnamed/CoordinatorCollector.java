/*
 * Forwards each emitted value to a CallCoordinator. Mode 0 goes to onStatus and every other mode
 * goes to onEvent, and coordinator must be set before collection starts.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Collects for a CallCoordinator: mode 0 the call states, mode 1 the call frames. */
public final class CoordinatorCollector implements FlowCollector<Object> {
    public final byte mode;
    public CallCoordinator coordinator;

    public CoordinatorCollector(int mode) {
        this.mode = (byte) mode;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        if (mode == 0) {
            coordinator.onStatus(value);
        } else {
            coordinator.onEvent(value);
        }
        // Returns Unit at once and never suspends, so the continuation is not used.
        return Unit.INSTANCE;
    }
}

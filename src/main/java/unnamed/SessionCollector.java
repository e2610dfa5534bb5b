/*
 * Forwards every emitted value to the SignalingChannel held in ref.element and returns at once,
 * without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Ref;

/** Sends each frame of a call session through the handle held in ref. */
public final class SessionCollector implements FlowCollector<Object> {
    public final byte mode;
    public Ref.ObjectRef ref;
    public CallCoordinator coordinator;

    public SessionCollector(int mode) {
        this.mode = (byte) mode;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        ((SignalingChannel) ref.element).send(value);
        return Unit.INSTANCE;
    }
}

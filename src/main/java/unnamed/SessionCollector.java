package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Sends each frame of a call session through the handle held in ref. */
public final class SessionCollector implements FlowCollector<Object> {
    public final byte mode;
    public ValueRef ref;
    public CallCoordinator coordinator;

    public SessionCollector(int mode) {
        this.mode = (byte) mode;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        ((SignalingChannel) ref.value).send(value);
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.coroutines.Continuation;

/** Kotlin's ContinuationImpl under the name SuspendInvoker gives it: a ContinuationImpl. */
public abstract class sd0 extends ContinuationImpl<Object> {
    public sd0(Continuation<?> completion) {
        super(completion);
    }
}

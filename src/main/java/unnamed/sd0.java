package unnamed;

import kotlin.coroutines.Continuation;

/** Kotlin's ContinuationImpl under the name SuspendInvoker gives it: a Continuation2. */
public abstract class sd0 extends Continuation2<Object> {
    public sd0(Continuation<?> completion) {
        super(completion);
    }
}

package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

/** Kotlin's BaseContinuationImpl under the name the merged classes give it. */
public abstract class ContinuationBase extends BaseContinuationImpl {
    public ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }
}

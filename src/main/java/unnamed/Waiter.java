/*
 * invoke ignores scope and passes the continuation straight to result.await, returning whatever
 * await returns. The completion argument is not kept.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Kind 2: waits for the result's value. */
public final class Waiter implements Function2 {
    public final CompletableResult result;
    public final byte kind;

    public Waiter(CompletableResult result, ContinuationImpl completion, byte kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return result.await((Continuation<Object>) continuation);
    }
}

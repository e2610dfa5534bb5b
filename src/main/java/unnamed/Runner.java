/*
 * Turns a suspend block into a launched body that settles a CompletableResult. If the block
 * returns directly, its value or thrown exception completes the result at once. If the block
 * suspends, a custom continuation completes the result later with the outcome and then resumes the
 * caller with Unit. That continuation reuses the caller's context, so the block runs in the same
 * coroutine context.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/** Kind 19: runs a suspend block and completes the result with its value or failure, then finishes. */
public final class Runner implements Function2 {
    public final CompletableResult result;
    public final Function2 block;
    public final byte kind;

    public Runner(CompletableResult result, Function2 block, ContinuationImpl completion, byte kind) {
        this.result = result;
        this.block = block;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Continuation<Object> caller = (Continuation<Object>) continuation;
        CoroutineContext context = caller.getContext();
        // Receives the block's eventual outcome. throwOnFailure turns a failed Result into an
        // exception, which is then routed to completeExceptionally.
        Continuation<Object> done = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return context;
            }

            @Override
            public void resumeWith(Object outcome) {
                try {
                    ResultKt.throwOnFailure(outcome);
                    result.complete(outcome);
                } catch (Throwable e) {
                    result.completeExceptionally(e);
                }
                // The caller is resumed only after the result has been settled, whether it
                // succeeded or failed.
                caller.resumeWith(Unit.INSTANCE);
            }
        };
        Object value;
        try {
            value = block.invoke(scope, done);
        } catch (Throwable e) {
            // A synchronous throw marks the result as failed but still returns Unit, so the
            // launched body itself ends normally.
            result.completeExceptionally(e);
            return Unit.INSTANCE;
        }
        if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // The launched job stays active until the block resumes done.
            return value;
        }
        result.complete(value);
        return Unit.INSTANCE;
    }
}

/*
 * Suspends for the given time and then returns the action's result, written out as an explicit
 * continuation state machine.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.DelayKt;

/**
 * A delayed action: run(millis) waits that long (kotlinx delay) and then runs the action, returning
 * its value. SuspendInvoker resumes run after the wait.
 */
public final class DelayedAction {
    public final Function0<Object> action;

    public DelayedAction(Function0<Object> action) {
        this.action = action;
    }

    public Object run(long millis, Continuation<?> completion) {
        SuspendInvoker k;
        // A SuspendInvoker with the sign bit set means this call is being resumed. Clearing the
        // bit lets the call reuse that invoker's state instead of starting over.
        if (completion instanceof SuspendInvoker && (((SuspendInvoker) completion).state & Integer.MIN_VALUE) != 0) {
            k = (SuspendInvoker) completion;
            k.state -= Integer.MIN_VALUE;
        } else {
            k = new SuspendInvoker(this, completion);
        }
        if (k.state == 0) {
            ResultKt.throwOnFailure(k.result);
            // State becomes 1 before the delay starts, so a resumed call skips the delay and goes
            // straight to the action.
            k.state = 1;
            if (DelayKt.delay(millis, k) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        } else {
            ResultKt.throwOnFailure(k.result);
        }
        return action.invoke();
    }
}

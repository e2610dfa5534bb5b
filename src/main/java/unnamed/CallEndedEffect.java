/*
 * A launched effect that, once the call state is ENDED, waits one second and then calls onFinish.
 * onFinish hangs on the coroutine's job and runs only on normal completion, so cancelling the
 * effect during the delay skips it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.JobKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * State effects (kind 2: the call screen's, keyed on the call state): once the call has ENDED the
 * screen shows its end for a second, then calls onFinish; a new state before then cancels it.
 */
public final class CallEndedEffect implements Function2 {
    static final long END_SHOWN_MS = 1000L;

    final CallController controller;
    final Function0 onFinish;
    final State state;
    final byte kind;

    public CallEndedEffect(CallController controller, Function0 onFinish, State state, Continuation completion, byte kind) {
        this.controller = controller;
        this.onFinish = onFinish;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Any other state returns at once, without registering the handler.
        if (((CallUiState) state.getValue()).state != CallState.ENDED) {
            return Unit.INSTANCE;
        }
        JobKt.getJob(((CoroutineScope) scope).getCoroutineContext()).invokeOnCompletion(cause -> {
            if (cause == null) {
                onFinish.invoke();
            }
            return Unit.INSTANCE;
        });
        // Suspends for END_SHOWN_MS; when the delay returns, the job completes normally and the
        // handler calls onFinish.
        return DelayKt.delay(END_SHOWN_MS, (Continuation) completion);
    }
}

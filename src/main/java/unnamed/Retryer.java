/*
 * Retries a suspend attempt on the same input up to maxAttempts times, written as a
 * continuation-based state machine. On a fresh call, process starts at label 0 and stores the
 * input in the continuation. On a resumed call, it checks the awaited outcome: it returns a
 * success, and after a failure it tries again unless the limit is reached. label is incremented
 * before each attempt, so it equals the number of attempts started.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Runs a suspending attempt on its input until one succeeds, at most maxAttempts times; the last
 * failure is thrown. process is the suspend body; RetryContinuation resumes it with the outcome of
 * the attempt it awaited (its label counts the attempts, its value keeps the input).
 */
public final class Retryer {
    /** A suspend (input) -> result. */
    public final Function2<Object, Continuation<?>, Object> attempt;
    public final int maxAttempts;

    public Retryer(Function2<Object, Continuation<?>, Object> attempt, int maxAttempts) {
        this.attempt = attempt;
        this.maxAttempts = maxAttempts;
    }

    public Object process(Object input, Continuation<?> completion) {
        RetryContinuation k;
        // A set high bit in label marks a continuation being resumed into this method. The bit is
        // cleared before use; otherwise a fresh continuation wraps the caller.
        if (completion instanceof RetryContinuation && (((RetryContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            k = (RetryContinuation) completion;
            k.label -= Integer.MIN_VALUE;
        } else {
            k = new RetryContinuation(this, completion);
        }
        if (k.label == 0) {
            k.value = input;
        } else {
            try {
                ResultKt.throwOnFailure(k.result);
                // A resumed success is returned as it is, and the loop below is skipped.
                return k.result;
            } catch (Throwable e) {
                if (k.label >= maxAttempts) {
                    // For example, with maxAttempts 3 the third failure is rethrown instead of
                    // retried.
                    throw Sneaky.rethrow(e);
                }
            }
        }
        while (true) {
            k.label++;
            try {
                // A suspending attempt returns its suspension marker here, and its outcome comes
                // back later through k.
                return attempt.invoke(k.value, k);
            } catch (Throwable e) {
                if (k.label >= maxAttempts) {
                    throw Sneaky.rethrow(e);
                }
            }
        }
    }
}

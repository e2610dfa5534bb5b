/*
 * Static wrappers over Kotlin's Result internals. failureOf and createFailure both call
 * ResultKt.createFailure, so they produce the same kind of value, and throwOnFailure rethrows it.
 * ContinuationImpl.resumeWith uses failureOf to pass a failure into invokeSuspend.
 */
package unnamed;

import kotlin.ResultKt;

/** Kotlin's Result helpers under the name the merged classes give them. */
public final class Coroutines {
    private Coroutines() {
    }

    /** Wraps the throwable as a failed Result value. */
    public static Object failureOf(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** Throws the exception of a failed Result value; any other value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Kotlin's createFailure: the throwable as a failed Result value. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}

/*
 * Runs a coroutine block to completion, blocking the calling thread until it finishes.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineRunner {
    private CoroutineRunner() {
    }

    /** runBlocking: runs block in context on this thread and returns its result. */
    public static Object runBlocking(CoroutineContext context, Function2 block) {
        try {
            return kotlinx.coroutines.BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            // Rethrown as it is, undeclared, as Kotlin callers see it.
            throw CoroutineRunner.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * The cast to T is erased, so this rethrows the original exception while the compiler treats
     * it as unchecked; it never returns.
     */
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

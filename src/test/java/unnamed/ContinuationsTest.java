/*
 * Checks that Retryer and DelayedAction resume correctly when the work they wait on suspends and
 * is later resumed from another thread.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.concurrent.*;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;

public class ContinuationsTest {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private int attempts;

    /**
     * Fails with an IOException on the first two calls and after that succeeds with the input and
     * the call number; it always returns the suspended marker and resumes later on the executor
     * thread.
     */
    private Object attempt(Object input, Continuation k) {
        int n = ++attempts;
        executor.execute(() -> k.resumeWith(n <= 2 ? Coroutines.failureOf(new IOException("try " + n)) : input + " " + n));
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Test
    public void retryerAndDelayedActionResumeThroughTheirContinuations() throws Exception {
        // Three attempts reach the first success, photo 3; with only two attempts, the last
        // failure, try 2, is rethrown.
        assertEquals("photo 3", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new Retryer(this::attempt, 3).process("photo", c)));
        // The counter is shared between runs, so it is reset before the second retryer starts.
        attempts = 0;
        assertEquals("try 2", assertThrows(IOException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> new Retryer(this::attempt, 2).process("photo", c))).getMessage());
        long start = System.nanoTime();
        assertEquals("done", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new DelayedAction(() -> "done").run(50L, c)));
        // The action must not complete before its 50 ms delay has passed.
        assertTrue(System.nanoTime() - start >= 50_000_000L);
    }
}

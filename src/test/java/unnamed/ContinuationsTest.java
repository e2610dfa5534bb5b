package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import org.junit.Test;

public class ContinuationsTest {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private int attempts;

    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> call) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    /** An attempt that suspends and fails its first two runs. */
    private Object attempt(Object input, Continuation<?> k) {
        @SuppressWarnings("unchecked")
        Continuation<Object> resumed = (Continuation<Object>) k;
        int n = ++attempts;
        executor.execute(() -> resumed.resumeWith(n <= 2 ? Coroutines.failureOf(new IOException("try " + n)) : input + " " + n));
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Test
    public void retryerResumesThroughItsContinuationUntilAnAttemptSucceeds() throws Exception {
        assertEquals("photo 3", run((s, c) -> new Retryer(this::attempt, 3).process("photo", c)));
        attempts = 0;
        IOException last = assertThrows(IOException.class, () -> run((s, c) -> new Retryer(this::attempt, 2).process("photo", c)));
        assertEquals("try 2", last.getMessage());
    }

    @Test
    public void delayedActionRunsAfterItsWait() throws Exception {
        long start = System.nanoTime();
        assertEquals("done", run((s, c) -> new jt(() -> "done").b(50L, c)));
        assertTrue(System.nanoTime() - start >= 50_000_000L);
    }
}

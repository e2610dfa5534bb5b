/*
 * Tests CancellableSignal, which wraps a Density and lets a coroutine wait until the signal is
 * either cancelled or finished. awaitSignal must be called before each wait, and awaitCancellation
 * reports true for a cancel and false for a finish.
 */
package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class CancellableSignalTest {
    /**
     * Fixed values, so the test can see that density is delegated unchanged.
     */
    private val density = object : Density {
        override fun getDensity() = 2f
        override fun getFontScale() = 1f
    }

    @Test
    fun awaitCancellationTellsCancelFromFinish() = runBlocking {
        val signal = CancellableSignal(density)
        assertEquals(2f, signal.getDensity())
        signal.awaitSignal()
        val waiting = async { signal.awaitCancellation() }
        // yield lets the async waiter start suspending before cancel is called.
        yield()
        signal.cancel()
        assertEquals(true, waiting.await())
        signal.awaitSignal()
        signal.finish()
        // A second finish is harmless; the wait after it still reports a finish.
        signal.finish()
        assertEquals(false, signal.awaitCancellation())
    }
}

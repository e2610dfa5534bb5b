/*
 * A suspend lambda: invoke starts tick directly on the caller's continuation. tick loops with no
 * exit, sleeping interval milliseconds and then writing the wall-clock time into state.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/** The ticker's effect (kind 2): every interval it sets the ticker state to the current time. */
class TickerEffect(
    @JvmField val interval: Long,
    @JvmField val state: TickerState,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Runs tick without dispatching, returning the suspended marker at the first delay. The
        // loop stops only when cancellation makes delay throw.
        @Suppress("UNCHECKED_CAST")
        return ::tick.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun tick() {
        while (true) {
            delay(interval)
            state.set(System.currentTimeMillis())
        }
    }
}

/*
 * Wraps a Density and adds a Mutex used as a wake-up signal. awaitSignal locks it and resets the
 * flags, while finish or cancel unlock it to release waiters.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

class CancellableSignal(
    private val delegate: Density,
) : Density by delegate {

    private val signal = Mutex()
    private var isCancelled = false
    private var isFinished = false

    fun finish() {
        isFinished = true
        if (signal.isLocked) {
            signal.unlock(null)
        }
    }

    fun cancel() {
        isCancelled = true
        if (signal.isLocked) {
            signal.unlock(null)
        }
    }

    suspend fun awaitSignal() {
        signal.lock()
        isCancelled = false
        isFinished = false
    }

    suspend fun awaitCancellation(): Boolean {
        if (!isCancelled && !isFinished) {
            signal.lock()
            signal.unlock(null)
        }
        // True when cancel was called since the last awaitSignal.
        return isCancelled
    }
}

/*
 * Builds a call's SDP offer on the controller's executor and lets a coroutine wait for it with a
 * time limit. OfferBuilder.build queues the work and returns at once with an OfferDeferred that
 * wraps a CompletableDeferred. The queued task buffers the extra candidates and runs
 * OfferCreationTask. It then hands the connection's local description to the listener and
 * completes the deferred. OfferDeferred.await suspends the caller on that deferred.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

/** Makes a call's offer as a task on its controller's executor (CallOfferLambda awaits it). */
class OfferRepository(@JvmField val controller: CallController) {
    fun offerBuilder() = OfferBuilder(controller)
}

fun interface OfferListener {
    fun onOffer(offer: SessionDescription?)
}

fun interface OfferTimeout {
    fun onTimeout()
}

class OfferBuilder(private val controller: CallController) {
    /**
     * Runs OfferCreationTask (tag 1) with servers and extras as the ICE servers, candidates added
     * to the buffered ones first; the result is the local offer (null without a connection),
     * handed to the listener. Awaiting longer than delayMillis reports to timeout instead.
     */
    fun build(
        servers: List<*>, candidates: List<*>, extras: List<*>, listener: OfferListener,
        timeout: OfferTimeout, delayMillis: Long,
    ): OfferDeferred {
        val result = CompletableDeferred<SessionDescription?>()
        controller.executor.execute {
            try {
                // Locked on the list itself; an element that is not an IceCandidate throws
                // ClassCastException, which fails the result.
                synchronized(controller.pendingIceCandidates) {
                    candidates.forEach { controller.pendingIceCandidates.add(it as IceCandidate) }
                }
                val task = OfferCreationTask(1.toByte())
                task.connection = controller
                // The constraints are servers followed by extras, as one new list.
                task.constraints = servers + extras
                task.invoke()
                val offer = controller.peerConnection?.localDescription
                listener.onOffer(offer)
                result.complete(offer)
            } catch (e: Throwable) {
                result.completeExceptionally(e)
            }
        }
        return OfferDeferred(result, timeout, delayMillis)
    }
}

class OfferDeferred(
    private val result: CompletableDeferred<SessionDescription?>,
    private val timeout: OfferTimeout,
    private val delayMillis: Long,
) {
    /** Awaits the offer with the caller's continuation (COROUTINE_SUSPENDED while waiting). */
    fun await(continuation: Continuation<Any?>): Any? {
        // A null from withTimeoutOrNull means either that time ran out or that the offer itself
        // was null. Only the first case calls onTimeout. A completed deferred is read again, so a
        // null offer gives null and a failure rethrows.
        val block: suspend () -> Any? = {
            withTimeoutOrNull(delayMillis) { result.await() } ?: run {
                if (!result.isCompleted) timeout.onTimeout()
                result.takeIf { it.isCompleted }?.await()
            }
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/*
 * Lets non-suspending code poll and offer to a kotlinx Channel without handling ChannelResult.
 * tryReceive and trySend return the plain value or Unit on success and a ChannelFailure otherwise,
 * and ChannelResults.check turns a failure into an exception. EventBuffer is a LinkedList that
 * reports its size as count.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import java.util.LinkedList

/** A failed channel result, with its cause (null when the channel was only empty or full). */
class ChannelFailure(@JvmField val cause: Throwable?)

/**
 * A kotlinx Channel whose tryReceive/trySend answer the value (or Unit) on success and a
 * ChannelFailure otherwise.
 */
class EventChannel<E>(@JvmField val channel: Channel<E>) {
    suspend fun receive(): E = channel.receive()

    fun tryReceive(): Any? {
        val result = channel.tryReceive()
        // A received null element comes back as null, so only an instance check against
        // ChannelFailure tells success from failure.
        return if (result.isSuccess) result.getOrThrow() else ChannelFailure(result.exceptionOrNull())
    }

    fun trySend(value: E): Any? {
        val result = channel.trySend(value)
        return if (result.isSuccess) Unit else ChannelFailure(result.exceptionOrNull())
    }

    /** Closes (or with cancel, cancels) the channel; true only for the call that closed it. */
    fun closeWithCause(cause: Throwable?, cancel: Boolean): Boolean {
        if (cancel) {
            // close runs before cancel so the returned flag reports whether this call closed the
            // channel; cancel then also drops any buffered elements.
            val closed = channel.close(cause)
            channel.cancel()
            return closed
        }
        return channel.close(cause)
    }
}

/** Checks a channel result taken as a value. */
object ChannelResults {
    @JvmStatic
    fun check(result: Any?) {
        // Any ChannelFailure throws IllegalStateException, whether the channel was empty, full or
        // closed; every other value, null included, passes.
        check(result !is ChannelFailure) { "Trying to call 'getOrThrow' on a failed channel result" }
    }
}

/** The events a queue holds between receiving and handing them to its consumer. */
class EventBuffer<E> : LinkedList<E>() {
    val count: Int
        get() = size
}

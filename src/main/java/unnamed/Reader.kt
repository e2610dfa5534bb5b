/*
 * Polls the channel without suspending; an empty channel and a closed one both yield a Closed,
 * carrying the close cause or null when there is none.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

/** A kotlinx-coroutines channel read without waiting: tryReceive gives the element, or Closed when none is there. */
class Reader(@JvmField val channel: Channel<Any?>) {
    fun tryReceive(): Any? {
        val result = channel.tryReceive()
        return if (result.isSuccess) result.getOrThrow() else Closed(result.exceptionOrNull())
    }
}

/*
 * A Flow that forwards to a settable upstream, which must be assigned before any collect.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/** Passes on the upstream's values, leaving out each one equal to the value before it. */
class ChannelFlowWrapper : Flow<Any?> {
    @JvmField
    var upstream: Flow<Any?>? = null

    /**
     * The !! throws NullPointerException while upstream is null. Duplicates are judged by
     * equality, so 1, 1, 2, 1 arrives as 1, 2, 1.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) =
        upstream!!.distinctUntilChanged().collect(collector)
}

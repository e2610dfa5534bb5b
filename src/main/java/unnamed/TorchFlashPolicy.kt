/*
 * Two questions about flash capture: one suspends and inspects a FrameSource, the other answers
 * immediately.
 */
package unnamed

/** Decides whether a flash capture uses the torch instead of the flash (camera2-pipe). */
interface TorchFlashPolicy {
    suspend fun shouldUseTorchAsFlash(frameSource: FrameSource): Boolean

    fun skipsTorchWorkaround(): Boolean
}

package unnamed

/** A capture's frame, whose metadata arrives later. */
interface FrameSource {
    /** The frame's metadata once it arrives, or null when the frame was lost. */
    suspend fun awaitMetadata(): Any?
}

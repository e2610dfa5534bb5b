/*
 * Feeds the call UI two streams: statusFlow passes the controller's call state through unchanged,
 * and eventFlow republishes the frames given to onFrame whose type starts with call_.
 */
package com.galnolia.sync.calls

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.Serializable
import unnamed.CallController
import unnamed.CollectableFlow
import unnamed.JsonMessage

/**
 * The app's view of its calls: the controller's call state (statusFlow) and the call frames the
 * realtime channel receives (eventFlow, fed through onFrame).
 */
class CallManager(controller: CallController) {
    /**
     * There is no replay, so only collectors already subscribed see a frame. The 64 extra slots
     * let tryEmit succeed while collectors lag; once they are full, tryEmit returns false and the
     * frame is dropped.
     */
    private val events = MutableSharedFlow<JsonMessage>(extraBufferCapacity = 64)

    @JvmField val statusFlow = CollectableFlow.View(controller.callState)
    @JvmField val eventFlow = CollectableFlow.View(events)

    /** Publishes a received frame when its type is a call's. */
    fun onFrame(type: String, frame: JsonMessage) {
        if (type.startsWith("call_")) events.tryEmit(frame)
    }

    /** The server's answer to GET /api/turn. */
    @Serializable
    class TurnDto(val iceServers: List<IceServerDto> = emptyList())

    @Serializable
    class IceServerDto {
        var urls: List<String> = emptyList()
        var username: String? = null
        var password: String? = null
    }
}

/*
 * Links a call manager to the current call session. Status updates are kept as the latest
 * CallUiState, and incoming frames go to whichever session is set under the lock. A session's own
 * frames leave through a shared flow that others collect.
 */
package unnamed

import com.galnolia.sync.calls.CallManager
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Ties a call manager to the current call session (CallSetupLambda runs its three pumps): it keeps
 * the manager's latest call state, hands the manager's call frames to the session, and the
 * session's own frames go out through the handle.
 */
class CallCoordinator(@JvmField val manager: CallManager) {
    @JvmField val lock = Any()
    @JvmField var session: CallSession? = null
    @JvmField var handle: SignalingChannel? = null
    @Volatile var status: CallUiState? = null

    fun onStatus(value: Any?) {
        status = value as CallUiState
    }

    fun onEvent(value: Any?) {
        // Only the read of session is locked, and delivery runs outside the lock. With no session,
        // ?. skips both the call and its cast.
        val current = synchronized(lock) { session }
        current?.deliver(value as JsonMessage)
    }
}

/** One call's session: the frames it sends (events) and the frames delivered to it. */
class CallSession {
    private val outgoing = MutableSharedFlow<JsonMessage>(extraBufferCapacity = 64)
    @JvmField val events = CollectableFlow(outgoing)
    val received = ArrayList<JsonMessage>()

    /**
     * tryEmit never suspends. With no collector the frame is dropped, and it returns false once a
     * collector falls 64 frames behind.
     */
    fun send(frame: JsonMessage) = outgoing.tryEmit(frame)

    fun deliver(frame: JsonMessage) {
        synchronized(received) { received.add(frame) }
    }
}

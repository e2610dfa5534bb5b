/*
 * Defines the call states and the immutable call state, with alias properties, a named-argument
 * copy, a mask-driven constructor and copy, and value equality over all thirteen fields. In the
 * secondary constructor, a set bit restores a default: bit 1 state, 2 callId, 4 peerId, 8
 * peerName, 16 video, 32 outgoing, 128 cameraOn, 256 speakerOn. micOn is not one of its
 * parameters, so it always starts true.
 */
package unnamed

import org.webrtc.VideoTrack

/** The states of a call; the Java files test them by ordinal. */
enum class CallState { IDLE, OUTGOING, INCOMING, CONNECTING, ACTIVE, ENDED }

/** CallController.kt's name for CallState. */
typealias CallStatus = CallState

/**
 * One call's state as the controller publishes it. The Java files read the fields by their names;
 * CallController.kt reads status, isVideo, isSpeakerOn and the *VideoTrack names of the same
 * fields.
 */
class CallUiState(
    @JvmField val state: CallState = CallState.IDLE,
    @JvmField val callId: String? = null,
    @JvmField val peerId: Long = 0L,
    @JvmField val peerName: String = "",
    @JvmField val video: Boolean = false,
    @JvmField val outgoing: Boolean = false,
    @JvmField val micOn: Boolean = true,
    @JvmField val cameraOn: Boolean = false,
    @JvmField val speakerOn: Boolean = false,
    @JvmField val connectedAt: Long = 0L,
    @JvmField val endReason: String? = null,
    @JvmField val remoteVideo: VideoTrack? = null,
    @JvmField val localVideo: VideoTrack? = null,
) {
    /**
     * The Java files' constructor: the fields without a mask bit (bit n is the nth field) come
     * from the arguments in order, the others keep their defaults.
     */
    constructor(
        state: CallState, callId: String?, peerId: Long, peerName: String, video: Boolean,
        outgoing: Boolean, cameraOn: Boolean, speakerOn: Boolean, mask: Int,
    ) : this(
        state = if (mask and 1 != 0) CallState.IDLE else state,
        callId = if (mask and 2 != 0) null else callId,
        peerId = if (mask and 4 != 0) 0L else peerId,
        peerName = if (mask and 8 != 0) "" else peerName,
        video = if (mask and 16 != 0) false else video,
        outgoing = if (mask and 32 != 0) false else outgoing,
        cameraOn = if (mask and 128 != 0) false else cameraOn,
        speakerOn = if (mask and 256 != 0) false else speakerOn,
    )

    /**
     * Read-only aliases over the fields: status is always state, and isSpeakerOn is always
     * speakerOn.
     */
    val status: CallState get() = state
    val isVideo: Boolean get() = video
    val isSpeakerOn: Boolean get() = speakerOn
    val localVideoTrack: VideoTrack? get() = localVideo
    val remoteVideoTrack: VideoTrack? get() = remoteVideo

    /**
     * The parameters use the alias names and default to the current values, so copy(micOn = false)
     * changes only micOn.
     */
    fun copy(
        status: CallState = state,
        callId: String? = this.callId,
        peerId: Long = this.peerId,
        peerName: String = this.peerName,
        isVideo: Boolean = video,
        outgoing: Boolean = this.outgoing,
        micOn: Boolean = this.micOn,
        cameraOn: Boolean = this.cameraOn,
        isSpeakerOn: Boolean = speakerOn,
        connectedAt: Long = this.connectedAt,
        endReason: String? = this.endReason,
        remoteVideoTrack: VideoTrack? = remoteVideo,
        localVideoTrack: VideoTrack? = localVideo,
    ) = CallUiState(
        status, callId, peerId, peerName, isVideo, outgoing, micOn, cameraOn, isSpeakerOn,
        connectedAt, endReason, remoteVideoTrack, localVideoTrack,
    )

    /**
     * Equality and hash compare the thirteen fields in order as a list, so two states whose fields
     * are all equal, tracks included, are equal.
     */
    override fun equals(other: Any?): Boolean = other is CallUiState && fields() == other.fields()

    override fun hashCode(): Int = fields().hashCode()

    override fun toString(): String =
        "CallUiState(state=$state, callId=$callId, peerId=$peerId, peerName=$peerName, video=$video, " +
            "outgoing=$outgoing, micOn=$micOn, cameraOn=$cameraOn, speakerOn=$speakerOn, " +
            "connectedAt=$connectedAt, endReason=$endReason, remoteVideo=$remoteVideo, localVideo=$localVideo)"

    private fun fields() = listOf(
        state, callId, peerId, peerName, video, outgoing, micOn, cameraOn, speakerOn, connectedAt,
        endReason, remoteVideo, localVideo,
    )

    /**
     * A set mask bit keeps current's value instead of the argument: bit 1 state, 64 micOn, 128
     * cameraOn, 256 speakerOn, 512 connectedAt, 1024 endReason, 2048 remoteVideo, 4096 localVideo.
     * For example, mask 64 with micOn false leaves micOn as current has it, while mask 0 takes
     * every argument. callId, peerId, peerName, video and outgoing always come from current.
     */
    companion object {
        /**
         * The Java files' copy: state, micOn, cameraOn, speakerOn, connectedAt, endReason,
         * remoteVideo and localVideo from the arguments unless their mask bit (the field's
         * position) is set; the other fields always from current.
         */
        @JvmStatic
        fun copy(
            current: CallUiState, state: CallState, micOn: Boolean, cameraOn: Boolean, speakerOn: Boolean,
            connectedAt: Long, endReason: String?, remoteVideo: VideoTrack?, localVideo: VideoTrack?, mask: Int,
        ) = CallUiState(
            if (mask and 1 != 0) current.state else state,
            current.callId, current.peerId, current.peerName, current.video, current.outgoing,
            if (mask and 64 != 0) current.micOn else micOn,
            if (mask and 128 != 0) current.cameraOn else cameraOn,
            if (mask and 256 != 0) current.speakerOn else speakerOn,
            if (mask and 512 != 0) current.connectedAt else connectedAt,
            if (mask and 1024 != 0) current.endReason else endReason,
            if (mask and 2048 != 0) current.remoteVideo else remoteVideo,
            if (mask and 4096 != 0) current.localVideo else localVideo,
        )
    }
}

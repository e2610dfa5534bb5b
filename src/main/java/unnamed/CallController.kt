/*
 * Runs one voice or video call over WebRTC: it builds the peer connection with local audio and
 * camera tracks, routes audio to a device, exchanges call messages over the signaling channel and
 * tears everything down when the call ends. Call progress lives in callState, whose value is cast
 * to CallUiState throughout. isCallActive reads its status, and connect, endCall and hangUp check
 * it first. endCall sets the status to ENDED before releasing resources. Stop requests and call
 * events are queued as tasks on the executor rather than run inline. ICE candidates wait in
 * pendingIceCandidates until flushIceCandidates hands them to an existing peer connection.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.Ringtone
import android.media.ToneGenerator
import android.os.VibratorManager
import com.galnolia.sync.calls.CallManager.IceServerDto
import com.galnolia.sync.calls.CallManager.TurnDto
import com.galnolia.sync.calls.CallService
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineScope
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoSource

class CallController {

    lateinit var context: Context
    @JvmField var scope: CoroutineScope? = null
    lateinit var signaling: SignalingChannel

    lateinit var callState: StateCell<Any?>
    lateinit var pendingState: StateCell<Any?>
    lateinit var signalingClient: SignalingChannel

    lateinit var turnFetcher: ApiClient
    /**
     * Created on first access to eglBase; the SurfaceTextureHelper that connect makes for the
     * camera uses its context.
     */
    val eglBaseHolder = lazy { EglBase.create() }
    @get:JvmName("eglBase") val eglBase: EglBase get() = eglBaseHolder.value
    /**
     * Built with default options on first use of factory; connect creates the connection, sources
     * and tracks from it.
     */
    val factoryHolder = lazy {
        PeerConnectionFactory.builder().setOptions(PeerConnectionFactory.Options())
            .createPeerConnectionFactory()
    }
    val factory: PeerConnectionFactory get() = factoryHolder.value

    /**
     * Non-null only between a successful connect and endCall; connect will not build a second
     * connection while it is set.
     */
    @JvmField var peerConnection: PeerConnection? = null
    var audioSource: AudioSource? = null
    var audioTrack: AudioTrack? = null
    var videoSource: VideoSource? = null
    var videoCapturer: CameraVideoCapturer? = null
    var surfaceHelper: SurfaceTextureHelper? = null
    /**
     * Set by connect to whether the chosen camera faces the front.
     */
    @JvmField var mirrorLocalVideo = false

    /**
     * Guarded by its own monitor: flushIceCandidates and endCall both lock on this list before
     * touching it.
     */
    @JvmField var pendingIceCandidates = ArrayList<IceCandidate>()
    @JvmField var isOfferHandled = false

    lateinit var audioManager: AudioManager
    @JvmField var ringtone: Ringtone? = null
    var toneGenerator: ToneGenerator? = null

    lateinit var executor: ExecutorService

    lateinit var peerObserver: PeerEventObserver
    @JvmField var stateListener: SignalingChannel? = null

    // ==========================================
    // Actions: dispatch helpers
    // ==========================================

    fun dispatchStop() {
        // Queues a ControllerTask built with 7 that points back at this controller; it runs on the
        // executor, not on the caller's thread.
        val task = ControllerTask(7)
        task.controller = this
        dispatch(task)
    }

    // ==========================================
    // Media
    // ==========================================

    fun createOfferConstraints(): MediaConstraints =
        MediaConstraints().apply {
            // Audio is always requested. Video is requested only for a video call, so an audio
            // call sends OfferToReceiveVideo = false.
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
            mandatory.add(
                MediaConstraints.KeyValuePair(
                    "OfferToReceiveVideo",
                    (callState.value as CallUiState).isVideo.toString(),
                ),
            )
        }

    // ==========================================
    // WebRTC connection
    // ==========================================

    fun connect(iceServers: List<PeerConnection.IceServer>) {
        val state = callState
        // Returns early when no call is in progress or a connection already exists, so a repeated
        // call does not build a second peer connection.
        if (!isCallActive() || peerConnection != null) return

        val config = PeerConnection.RTCConfiguration(iceServers).apply {
            sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
            // Unified Plan semantics, and candidate gathering keeps running instead of stopping
            // after the first round.
            continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY
        }

        val pc = factory.createPeerConnection(config, peerObserver)
        // A null connection ends the call with reason failed, which also releases anything already
        // set up.
        if (pc == null) {
            endCall("failed")
            return
        }
        peerConnection = pc

        audioSource = factory.createAudioSource(MediaConstraints())
        val audio = factory.createAudioTrack("audio0", audioSource)
        // The audio track and any video track are added under the same stream id s0, so they
        // belong to one stream.
        pc.addTrack(audio, listOf("s0"))
        audioTrack = audio

        // Only video calls open a camera; audio calls stop here with just the audio track.
        if ((state.value as CallUiState).isVideo) {
            val enumerator = Camera2Enumerator(context)
            // Prefers a front-facing camera, then any camera. With no camera at all the method
            // returns, leaving the connection with audio only.
            val deviceName = enumerator.deviceNames.firstOrNull { enumerator.isFrontFacing(it) }
                ?: enumerator.deviceNames.firstOrNull() ?: return

            mirrorLocalVideo = enumerator.isFrontFacing(deviceName)

            val capturer = enumerator.createCapturer(deviceName, null)
            val helper = SurfaceTextureHelper.create("capture", eglBase.eglBaseContext)
            val source = factory.createVideoSource(false)
            capturer.initialize(helper, context, source.capturerObserver)
            // Captures at 1280 by 720 and 30 frames per second.
            capturer.startCapture(1280, 720, 30)

            val videoTrack = factory.createVideoTrack("video0", source)
            pc.addTrack(videoTrack, listOf("s0"))
            videoCapturer = capturer
            surfaceHelper = helper
            videoSource = source

            // Publishes the local video track through callState so observers of the state receive
            // it.
            state.updateState(null, (state.value as CallUiState).copy(localVideoTrack = videoTrack))
        }
    }

    // ==========================================
    // End call
    // ==========================================

    fun endCall(reason: String?) {
        // Ending twice does nothing: the first update below sets ENDED, after which isCallActive
        // returns false.
        if (!isCallActive()) return
        // ENDED is set before teardown, so any re-entry during the steps below returns at the
        // guard.
        callState.updateState(
            null,
            (callState.value as CallUiState).copy(status = CallStatus.ENDED, endReason = reason),
        )

        stopRingtoneAndVibration()

        context.stopService(Intent(context, CallService::class.java))
        NotificationHelper.from(context).cancel(10)

        // The field is cleared before disposal so code that reads peerConnection afterwards, such
        // as flushIceCandidates, sees null and does nothing.
        val pc = peerConnection
        peerConnection = null
        isOfferHandled = false
        // Clearing under the list's monitor keeps it consistent with flushIceCandidates;
        // candidates left from this call are dropped.
        synchronized(pendingIceCandidates) { pendingIceCandidates.clear() }

        // Failures from stopCapture are swallowed so the capturer is still disposed.
        runCatching { videoCapturer?.stopCapture() }
        videoCapturer?.dispose()
        videoCapturer = null
        videoSource?.dispose()
        videoSource = null
        surfaceHelper?.dispose()
        surfaceHelper = null
        audioSource?.dispose()
        audioSource = null
        audioTrack = null

        // The connection is disposed only after the sources and capturer it used.
        if (pc != null) { runCatching { pc.dispose() } }

        // Undoes the communication routing and mode set by selectCommunicationDevice.
        audioManager.clearCommunicationDevice()
        audioManager.mode = AudioManager.MODE_NORMAL

        // A second update clears both video tracks and keeps the ENDED status and reason. For
        // example, endCall("ended") leaves status ENDED, endReason ended and no tracks.
        callState.updateState(
            null,
            (callState.value as CallUiState).copy(
                status = CallStatus.ENDED,
                endReason = reason,
                remoteVideoTrack = null,
                localVideoTrack = null,
            ),
        )
    }

    // ==========================================
    // ICE buffering
    // ==========================================

    fun flushIceCandidates() {
        // Without a connection the buffered candidates stay in the list until a later flush or
        // endCall.
        val pc = peerConnection ?: return
        // Candidates are added in arrival order, and the list is emptied inside the same lock, so
        // none is applied twice.
        synchronized(pendingIceCandidates) {
            pendingIceCandidates.forEach { pc.addIceCandidate(it) }
            pendingIceCandidates.clear()
        }
    }

    // ==========================================
    // Helpers
    // ==========================================

    fun isCallActive(): Boolean {
        // Active means any status other than IDLE and ENDED.
        return (callState.value as CallUiState).status != CallStatus.IDLE &&
            (callState.value as CallUiState).status != CallStatus.ENDED
    }

    fun hangUp() {
        val state = callState.value as CallUiState
        if (!isCallActive()) return

        val callId = state.callId
        // With no call id, no end message is sent, but the call is still ended locally.
        if (callId != null) {
            val fields = LinkedHashMap<String, JsonValue>()
            // The message carries t = call_end and the call's callId.
            JsonFields.putString("call_end", fields, "t")
            JsonFields.putString(callId, fields, "callId")
            val endMsg = JsonMessage().apply {
                content = fields
            }
            signaling.send(endMsg)
        }

        // Reason ended marks a local hang-up, apart from the failed reason that connect uses.
        endCall("ended")
    }

    suspend fun fetchIceServers(): List<PeerConnection.IceServer> {
        // Fetch failures become null and fall through to the default below.
        val response = runCatching { turnFetcher.fetchTurn() }.getOrNull()
        val servers = response?.let {
            JsonCodec.instance.decode(it, TurnDto.Companion.serializer())
        }?.iceServers ?: listOf(
            IceServerDto().apply {
                // Fallback of one public STUN server without credentials. It is used when no TURN
                // response arrives or the response lists no servers.
                urls = listOf("stun:stun.l.google.com:19302")
                username = null
                password = null
            }
        )
        // Each entry becomes an IceServer; username and password are set only when present.
        return servers.map { server ->
            PeerConnection.IceServer.builder(server.urls).apply {
                server.username?.let { setUsername(it) }
                server.password?.let { setPassword(it) }
            }.createIceServer()
        }
    }

    fun dispatch(task: TaskBody) {
        // Every task is wrapped in a TaskRunnable built with 3 and run on the executor, so
        // dispatch returns without waiting for it.
        TaskRunnable(3).apply {
            body = task
        }.also {
            executor.execute(it)
        }
    }

    fun selectCommunicationDevice() {
        // Switches to communication mode before choosing the output device.
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        // Device type 2 is wanted when the speaker is on, type 1 otherwise.
        val preferredType = if ((callState.value as CallUiState).isSpeakerOn) 2 else 1

        val devices = audioManager.availableCommunicationDevices
        // Wired, Bluetooth SCO, BLE and USB headsets
        val headset = devices.firstOrNull { it.type in listOf(3, 7, 26, 22) }
        // Example: speaker off with a wired headset gives the headset. Speaker on gives the type 2
        // device even when a headset is present. Speaker off without a headset gives type 1.
        val device = if ((callState.value as CallUiState).isSpeakerOn || headset == null) {
            devices.firstOrNull { it.type == preferredType }
        } else {
            headset
        }

        // If no device matches, the current communication device is left as is, though the mode
        // has already changed.
        if (device != null) audioManager.setCommunicationDevice(device)
    }

    fun sendSignal(msgData: JsonMessage) {
        // Signals are dropped when there is no call id.
        val callId = (callState.value as CallUiState).callId ?: return
        val fields = LinkedHashMap<String, JsonValue>()
        JsonFields.putString("call_signal", fields, "t")
        JsonFields.putString(callId, fields, "callId")
        // The caller's message is nested under data, beside t = call_signal and callId.
        fields["data"] = msgData
        val message = JsonMessage().apply {
            content = fields
        }
        signaling.send(message)
    }

    /**
     * Hands the event to a CallEventTask on the executor, carrying all three arguments.
     */
    fun onCallEvent(type: Long, callId: String, callEnded: Boolean) =
        dispatch(CallEventTask().apply {
            controller = this@CallController
            this.type = type
            this.callId = callId
            this.callEnded = callEnded
        })

    fun stopRingtoneAndVibration() {
        // Each release step is wrapped separately so one failure does not skip the others.
        runCatching { ringtone?.stop() }
        ringtone = null

        // The !! throws when no VibratorManager is returned, and runCatching absorbs that.
        runCatching { context.getSystemService(VibratorManager::class.java)!!.defaultVibrator.cancel() }

        runCatching { toneGenerator?.stopTone(); toneGenerator?.release() }
        toneGenerator = null
    }

}

/*
 * Drives the call controller from SessionController directly, with no server behind it. Each test
 * swaps its signaling for a lambda that records outgoing messages in sent, then sets the published
 * call state with call() before calling connect, endCall, flushIceCandidates, device selection or
 * the coroutine lambdas. The peer connection, cameras, audio, vibrator and services are the
 * Robolectric and test-side WebRTC objects, so assertions read their recorded state. completion()
 * turns a CompletableFuture into a continuation so suspend lambdas can be invoked from Java.
 * drain() waits on the controller's executor for work queued by the service or by call events, and
 * every test stops the controller's session work afterwards.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.ToneGenerator;
import android.os.Vibrator;
import android.os.VibratorManager;
import com.galnolia.sync.calls.CallManager;
import com.galnolia.sync.calls.CallService;
import java.util.*;
import java.util.concurrent.*;
import kotlin.coroutines.*;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.webrtc.*;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class CallControllerTest {
    /**
     * Each message passed to the replaced signaling, in send order, as its toString text.
     */
    private final List<String> sent = new ArrayList<>();
    private CallController ctl;

    @Before
    public void setUp() {
        SessionController.init(RuntimeEnvironment.getApplication());
        ctl = SessionController.callController();
        // Installed after init so nothing the tests trigger reaches a real socket; every assertion
        // on sent depends on this.
        ctl.signaling = message -> sent.add(message.toString());
    }

    @After
    public void tearDown() throws InterruptedException {
        SessionWork.stop(ctl);
    }

    private void call(CallState state, boolean video) {
        // Publishes a fresh state for call "c1" with peer 7 named "Bob"; the video flag goes into
        // three of the arguments at once, so a voice call passes false to all of them.
        ctl.callState.updateState(null, new CallUiState(state, "c1", 7L, "Bob", video, true, video, video, 7744));
    }

    private CallUiState state() {
        return (CallUiState) ctl.callState.getValue();
    }

    /**
     * One STUN entry, enough for connect to build a peer connection.
     */
    private static final List<PeerConnection.IceServer> STUN = servers("stun:s:3478");

    private static List<PeerConnection.IceServer> servers(String url) {
        return Collections.singletonList(PeerConnection.IceServer.builder(url).createIceServer());
    }

    /**
     * Registers a camera with the shadow CameraManager so the controller's camera lookup finds it;
     * facing takes the LENS_FACING constants.
     */
    private static void addCamera(String id, int facing) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera(id, characteristics);
    }

    @Test
    public void connectOnlyWhileActive() {
        // With no call state set, connect must not create a connection.
        ctl.connect(STUN);
        assertNull(ctl.peerConnection);
        // The back camera is listed first; mirrorLocalVideo turning true below is what shows the
        // front camera "1" was picked anyway.
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK);
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT);
        call(CallState.CONNECTING, true);
        ctl.connect(STUN);
        PeerConnection pc = ctl.peerConnection;
        assertEquals(PeerConnection.SdpSemantics.UNIFIED_PLAN, pc.config.sdpSemantics);
        assertEquals(PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY, pc.config.continualGatheringPolicy);
        // Sender order is fixed: audio first, then the video track in stream "s0", the same track
        // the UI state exposes as localVideo.
        assertEquals("audio0", pc.getSenders().get(0).track().id());
        assertEquals(Arrays.asList("s0"), pc.getSenders().get(1).getStreamIds());
        assertSame(pc.getSenders().get(1).track(), state().localVideo);
        assertTrue(ctl.mirrorLocalVideo);
        // A second connect while a connection exists keeps the same instance instead of rebuilding
        // it.
        ctl.connect(STUN);
        assertSame(pc, ctl.peerConnection);
    }

    @Test
    public void audioOnlyWithoutCameraAndEndCallOnce() {
        // No cameras are registered here, so a video call still connects, with the audio sender
        // alone.
        call(CallState.ACTIVE, true);
        ctl.connect(STUN);
        assertEquals(1, ctl.peerConnection.getSenders().size());
        // Communication mode and a buffered candidate give endCall something to undo on each
        // front.
        ctl.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        ctl.pendingIceCandidates.add(new IceCandidate("0", 0, "candidate:1"));
        ctl.endCall("busy");
        // The second endCall is ignored: the state keeps the first reason, "busy".
        ctl.endCall("other");
        assertEquals("ENDED busy", state().state + " " + state().endReason);
        assertNull(ctl.peerConnection);
        assertTrue(ctl.pendingIceCandidates.isEmpty());
        assertEquals(AudioManager.MODE_NORMAL, ctl.audioManager.getMode());
        // Ending the call also stops CallService, read from the shadow application's
        // stopped-service record.
        assertEquals(CallService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        call(CallState.CONNECTING, false);
        // An ICE server entry with an http URL makes connect end the call with reason "failed"
        // instead of leaving it in CONNECTING.
        ctl.connect(servers("http://x"));
        assertEquals("ENDED failed", state().state + " " + state().endReason);
    }

    @Test
    public void offerAndBufferedCandidates() throws Exception {
        IceCandidate first = new IceCandidate("0", 0, "candidate:1");
        ctl.pendingIceCandidates.add(first);
        // Without a peer connection, flushing keeps the candidate buffered.
        ctl.flushIceCandidates();
        assertEquals(1, ctl.pendingIceCandidates.size());
        call(CallState.CONNECTING, false);
        // Mode byte 0 only creates and configures the connection: the peer connection appears, but
        // nothing is signaled.
        OfferCreationTask applyOnly = new OfferCreationTask((byte) 0);
        applyOnly.connection = ctl;
        applyOnly.constraints = STUN;
        applyOnly.invoke();
        assertNotNull(ctl.peerConnection);
        assertTrue(sent.isEmpty());
        CompletableFuture<Object> result = new CompletableFuture<>();
        List<Object> heard = new ArrayList<>();
        IceCandidate second = new IceCandidate("0", 0, "candidate:2");
        // Runs the offer lambda on the controller's scope with a second candidate and a 60 s
        // timeout; heard collects the offer callback's argument, or "timeout" from the timeout
        // callback.
        Object returned = new CallOfferLambda(new OfferRepository(ctl), null, STUN,
                Arrays.asList(second), Collections.emptyList(), heard::add, () -> heard.add("timeout"), 60_000L)
                .invoke(ctl.scope, completion(result));
        // A suspended invocation delivers the offer through the future; otherwise it came back
        // directly.
        SessionDescription offer = (SessionDescription) (returned == IntrinsicsKt.getCOROUTINE_SUSPENDED()
                ? result.get(60, TimeUnit.SECONDS) : returned);
        assertSame(offer, ctl.peerConnection.getLocalDescription());
        // Exactly one callback fired, with the same offer object, and the timeout never did.
        assertEquals(Collections.singletonList(offer), heard);
        // Applying the offer as the remote description as well gives the connection a remote side,
        // which flushIceCandidates needs before handing over candidates; the observer ignores the
        // outcome.
        ctl.peerConnection.setRemoteDescription(new SdpObserver() {
            public void onCreateSuccess(SessionDescription d) { }
            public void onSetSuccess() { }
            public void onCreateFailure(String e) { }
            public void onSetFailure(String e) { }
        }, offer);
        ctl.flushIceCandidates();
        // Both candidates arrive in buffer order: the one buffered before the offer, then the one
        // passed to the lambda.
        assertEquals(Arrays.asList(first, second), ctl.peerConnection.getRemoteCandidates());
        assertTrue(ctl.pendingIceCandidates.isEmpty());
        sent.clear();
        ctl.callState.updateState(null, new CallUiState());
        // With the default state there is no call, so sendSignal drops the message.
        ctl.sendSignal(new JsonMessage());
        assertTrue(sent.isEmpty());
    }

    @Test
    public void communicationDevice() {
        AudioManager audio = ctl.audioManager;
        // Types 2, 7 and 1 are AudioDeviceInfo's built-in speaker, Bluetooth SCO and built-in
        // earpiece.
        AudioDeviceInfo speaker = AudioDeviceInfoBuilder.newBuilder().setType(2).build();
        AudioDeviceInfo headset = AudioDeviceInfoBuilder.newBuilder().setType(7).build();
        shadowOf(audio).setAvailableCommunicationDevices(Arrays.asList(speaker, headset));
        call(CallState.ACTIVE, false);
        // In a voice call with both listed, the Bluetooth headset wins over the speaker.
        ctl.selectCommunicationDevice();
        assertSame(headset, audio.getCommunicationDevice());
        // After this state copy the speaker is chosen, and it stays the communication device when
        // only the headset remains listed.
        ctl.callState.updateState(null, CallUiState.copy(state(), CallState.ACTIVE, true, false, true, 0L, null, null, null, 7934));
        ctl.selectCommunicationDevice();
        assertSame(speaker, audio.getCommunicationDevice());
        shadowOf(audio).setAvailableCommunicationDevices(Collections.singletonList(headset));
        ctl.selectCommunicationDevice();
        assertSame(speaker, audio.getCommunicationDevice());
        AudioDeviceInfo earpiece = AudioDeviceInfoBuilder.newBuilder().setType(1).build();
        shadowOf(audio).setAvailableCommunicationDevices(Arrays.asList(speaker, earpiece));
        // A fresh voice call with speaker and earpiece available routes to the earpiece.
        call(CallState.ACTIVE, false);
        ctl.selectCommunicationDevice();
        assertSame(earpiece, audio.getCommunicationDevice());
    }

    @Test
    public void stopRingingStepsEachOnTheirOwn() {
        Vibrator vibrator = RuntimeEnvironment.getApplication().getSystemService(VibratorManager.class).getDefaultVibrator();
        vibrator.vibrate(60_000L);
        // A ringtone whose stop throws checks that its failure does not keep the other steps from
        // running.
        ctl.ringtone = new Ringtone(RuntimeEnvironment.getApplication(), false) {
            @Override
            public void stop() {
                throw new IllegalStateException("released");
            }
        };
        ctl.setToneGenerator(new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80));
        // Each step completes on its own: the ringtone reference is dropped despite the throw,
        // vibration stops and the tone generator is set to null.
        ctl.stopRingtoneAndVibration();
        assertNull(ctl.ringtone);
        assertFalse(shadowOf(vibrator).isVibrating());
        assertNull(ctl.getToneGenerator());
    }

    @Test
    public void serviceStopDispatchesHangUpAndCallEventsEnd() throws Exception {
        call(CallState.OUTGOING, false);
        // Starting the service during an outgoing call puts it in the foreground with a
        // notification titled with the peer's name.
        CallService service = Robolectric.buildService(CallService.class).create().startCommand(0, 1).get();
        assertEquals("Bob", shadowOf(service).getLastForegroundNotification().extras.getString("android.title"));
        // A second start with action "stop" hangs up; drain waits for that work before the check.
        Robolectric.buildService(CallService.class, new Intent().setAction("stop")).create().startCommand(0, 2);
        drain();
        // Exactly one frame, call_end for c1, and the state records reason "ended".
        assertEquals(Arrays.asList("{\"t\":\"call_end\",\"callId\":\"c1\"}"), sent);
        assertEquals("ended", state().endReason);
        call(CallState.INCOMING, false);
        // A call event for c1 with true ends the incoming call once the executor has run it.
        ctl.onCallEvent(1L, "c1", true);
        drain();
        assertFalse(ctl.isCallActive());
    }

    @Test
    public void setupLambdaModes() {
        CallCoordinator coordinator = new CallCoordinator(new CallManager(ctl));
        // Mode 0 suspends and stays subscribed: the INCOMING state published next shows up in the
        // coordinator's status.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), setup(coordinator, 0));
        call(CallState.INCOMING, true);
        assertEquals(CallState.INCOMING, coordinator.getStatus().state);
        // Mode 2 without a session finishes at once.
        assertEquals(Unit.INSTANCE, setup(coordinator, 2));
        CallSession session = new CallSession();
        coordinator.session = session;
        coordinator.handle = message -> sent.add(message.toString());
        // With a session and a handle in place, mode 2 links them, so a frame the session sends
        // reaches the handle and is recorded as "{}".
        setup(coordinator, 2);
        JsonMessage frame = new JsonMessage();
        session.send(frame);
        assertEquals(Arrays.asList("{}"), sent);
        // Mode 1 routes the manager's "call_ended" frames into the session's received list.
        setup(coordinator, 1);
        coordinator.manager.onFrame("call_ended", frame);
        assertEquals(Arrays.asList(frame), session.getReceived());
    }

    private void drain() throws Exception {
        // Blocks until an empty task on the controller executor has run; the tests rely on this to
        // see work queued there earlier.
        ctl.executor.submit(() -> { }).get();
    }

    private Object setup(CallCoordinator coordinator, int mode) {
        // Runs the setup lambda in the given mode; the result is COROUTINE_SUSPENDED or the
        // lambda's return value.
        return new CallSetupLambda(coordinator, null, (byte) mode).invoke(ctl.scope, completion(new CompletableFuture<>()));
    }

    /**
     * The outer continuation completes the future with whatever resumeWith receives, and the
     * anonymous ContinuationImpl passes the value through invokeSuspend unchanged, so a lambda
     * that suspends and later resumes ends in the future.
     */
    private static ContinuationImpl<Object> completion(CompletableFuture<Object> result) {
        return new ContinuationImpl<Object>(new Continuation<Object>() {
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }
            public void resumeWith(Object value) {
                result.complete(value);
            }
        }) {
            public Object invokeSuspend(Object value) {
                return value;
            }
        };
    }
}

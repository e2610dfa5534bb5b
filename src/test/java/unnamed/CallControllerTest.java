package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import com.galnolia.sync.calls.CallManager;
import com.galnolia.sync.calls.CallService;
import java.util.*;
import java.util.concurrent.*;
import kotlin.coroutines.*;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.webrtc.*;

@RunWith(RobolectricTestRunner.class)
public class CallControllerTest {
    private final List<String> sent = new ArrayList<>();
    private CallController controller;

    @Before
    public void setUp() {
        SessionController.init(RuntimeEnvironment.getApplication());
        controller = SessionController.callController();
        controller.signaling = message -> sent.add(message.toString());
    }

    private void call(CallState state, boolean video) {
        controller.callState.updateState(null, new CallUiState(state, "c1", 7L, "Bob", video, true, video, video, 7744));
    }

    private CallUiState state() {
        return (CallUiState) controller.callState.getValue();
    }

    private static final List<PeerConnection.IceServer> STUN = servers("stun:s:3478");

    private static List<PeerConnection.IceServer> servers(String url) {
        return Collections.singletonList(PeerConnection.IceServer.builder(url).createIceServer());
    }

    private static void addCamera(String id, int facing) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera(id, characteristics);
    }

    @Test
    public void connectOnlyWhileActive() {
        controller.connect(STUN);
        assertNull(controller.peerConnection);
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK);
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT);
        call(CallState.CONNECTING, true);
        controller.connect(STUN);
        PeerConnection pc = controller.peerConnection;
        assertEquals(PeerConnection.SdpSemantics.UNIFIED_PLAN, pc.config.sdpSemantics);
        assertEquals(PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY, pc.config.continualGatheringPolicy);
        assertEquals("audio0", pc.getSenders().get(0).track().id());
        assertEquals(Arrays.asList("s0"), pc.getSenders().get(1).getStreamIds());
        assertSame(pc.getSenders().get(1).track(), state().localVideo);
        assertTrue(controller.mirrorLocalVideo);
        controller.connect(STUN);
        assertSame(pc, controller.peerConnection);
    }

    @Test
    public void audioOnlyWithoutCameraAndEndCallOnce() {
        call(CallState.ACTIVE, true);
        controller.connect(STUN);
        assertEquals(1, controller.peerConnection.getSenders().size());
        controller.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        controller.pendingIceCandidates.add(new IceCandidate("0", 0, "candidate:1"));
        controller.endCall("busy");
        controller.endCall("other");
        assertEquals("ENDED busy", state().state + " " + state().endReason);
        assertNull(controller.peerConnection);
        assertTrue(controller.pendingIceCandidates.isEmpty());
        assertEquals(AudioManager.MODE_NORMAL, controller.audioManager.getMode());
        assertEquals(CallService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        call(CallState.CONNECTING, false);
        controller.connect(servers("http://x"));
        assertEquals("ENDED failed", state().state + " " + state().endReason);
    }

    @Test
    public void offerAndBufferedCandidates() throws Exception {
        IceCandidate first = new IceCandidate("0", 0, "candidate:1");
        controller.pendingIceCandidates.add(first);
        controller.flushIceCandidates();
        assertEquals(1, controller.pendingIceCandidates.size());
        call(CallState.CONNECTING, false);
        OfferCreationTask applyOnly = new OfferCreationTask((byte) 0);
        applyOnly.connection = controller;
        applyOnly.constraints = STUN;
        applyOnly.a();
        assertNotNull(controller.peerConnection);
        assertTrue(sent.isEmpty());
        CompletableFuture<Object> result = new CompletableFuture<>();
        List<Object> heard = new ArrayList<>();
        IceCandidate second = new IceCandidate("0", 0, "candidate:2");
        Object returned = new CallOfferLambda(new OfferRepository(controller), null, STUN,
                Arrays.asList(second), Collections.emptyList(), heard::add, () -> heard.add("timeout"), 5000L)
                .invoke(controller.scope, completion(result));
        SessionDescription offer = (SessionDescription) (returned == IntrinsicsKt.getCOROUTINE_SUSPENDED()
                ? result.get(5, TimeUnit.SECONDS) : returned);
        assertSame(offer, controller.peerConnection.getLocalDescription());
        assertEquals(Collections.singletonList(offer), heard);
        controller.peerConnection.setRemoteDescription(new SdpObserver() {
            public void onCreateSuccess(SessionDescription d) { }
            public void onSetSuccess() { }
            public void onCreateFailure(String e) { }
            public void onSetFailure(String e) { }
        }, offer);
        controller.flushIceCandidates();
        assertEquals(Arrays.asList(first, second), controller.peerConnection.getRemoteCandidates());
        assertTrue(controller.pendingIceCandidates.isEmpty());
        sent.clear();
        controller.callState.updateState(null, new CallUiState(CallState.CONNECTING, null, 0L, "", false, false, false, false, 0));
        controller.sendSignal(new JsonMessage());
        assertTrue(sent.isEmpty());
    }

    @Test
    public void communicationDevice() {
        AudioManager audio = controller.audioManager;
        AudioDeviceInfo speaker = AudioDeviceInfoBuilder.newBuilder().setType(2).build();
        AudioDeviceInfo headset = AudioDeviceInfoBuilder.newBuilder().setType(7).build();
        shadowOf(audio).setAvailableCommunicationDevices(Arrays.asList(speaker, headset));
        call(CallState.ACTIVE, false);
        controller.selectCommunicationDevice();
        assertSame(headset, audio.getCommunicationDevice());
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        controller.callState.updateState(null, CallUiState.copy(state(), CallState.ACTIVE, true, false, true, 0L, null, null, null, 7934));
        controller.selectCommunicationDevice();
        assertSame(speaker, audio.getCommunicationDevice());
        shadowOf(audio).setAvailableCommunicationDevices(Collections.singletonList(headset));
        controller.selectCommunicationDevice();
        assertSame(speaker, audio.getCommunicationDevice());
    }

    @Test
    public void serviceStopDispatchesHangUpAndCallEventsEnd() throws Exception {
        call(CallState.OUTGOING, false);
        CallService service = Robolectric.buildService(CallService.class).create().startCommand(0, 1).get();
        assertEquals("Bob", shadowOf(service).getLastForegroundNotification().extras.getString("android.title"));
        Robolectric.buildService(CallService.class, new Intent().setAction("stop")).create().startCommand(0, 2);
        drain();
        assertEquals(Arrays.asList("{\"t\":\"call_end\",\"callId\":\"c1\"}"), sent);
        assertEquals("ended", state().endReason);
        call(CallState.INCOMING, false);
        controller.onCallEvent(1L, "c1", true);
        drain();
        assertFalse(controller.isCallActive());
    }

    @Test
    public void setupLambdaModes() {
        CallCoordinator coordinator = new CallCoordinator(new CallManager(controller));
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), setup(coordinator, 0));
        call(CallState.INCOMING, true);
        assertEquals(CallState.INCOMING, coordinator.getStatus().state);
        assertEquals(kotlin.Unit.INSTANCE, setup(coordinator, 2));
        CallSession session = new CallSession();
        coordinator.session = session;
        coordinator.handle = message -> sent.add(message.toString());
        setup(coordinator, 2);
        JsonMessage frame = new JsonMessage();
        session.send(frame);
        assertEquals(Arrays.asList("{}"), sent);
        setup(coordinator, 1);
        coordinator.manager.onFrame("call_ended", frame);
        assertEquals(Arrays.asList(frame), session.getReceived());
    }

    private void drain() throws Exception {
        controller.executor.submit(() -> { }).get();
    }

    private Object setup(CallCoordinator coordinator, int mode) {
        return new CallSetupLambda(coordinator, null, (byte) mode).invoke(controller.scope, completion(new CompletableFuture<>()));
    }

    private static Continuation2<Object> completion(CompletableFuture<Object> result) {
        return new Continuation2<Object>(new Continuation<Object>() {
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

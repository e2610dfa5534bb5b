/*
 * Runs CallActivity end to end against the SyncServer: Ann is the app, logged in through
 * SessionController, and Ben is a second RealtimeSyncClient whose received frames queue in ben.
 * Tests open the activity with open(), read the Compose tree as text through screen() and click by
 * label through press(); both idle the main looper. heard() and annHeard() wait on the two frame
 * queues. State changes the server path does not produce, such as the peer connection going up,
 * are pushed straight into the controller's call state. The status-text test instead composes
 * callStatusText alone in a bare composer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import com.galnolia.sync.calls.CallActivity;
import com.galnolia.sync.calls.CallService;
import com.galnolia.sync.data.ClientSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.webrtc.Camera2Capturer;
import org.webrtc.PeerConnection;
import org.webrtc.VideoTrack;

import stubs.server.SyncServer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The call screen in CallActivity: Ann (this app) calls and is called by Ben (a second client) over the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {
    private SyncServer server;
    /**
     * Frames Ben's socket receives, as text; heard() reads them.
     */
    private final BlockingQueue<String> ben = new LinkedBlockingQueue<>();
    /**
     * Frames Ann's realtime connection receives, filled only after the app's own listener has run.
     */
    private final BlockingQueue<String> ann = new LinkedBlockingQueue<>();
    /**
     * Every activity opened, so tearDown can close them all.
     */
    private final List<ActivityController<CallActivity>> activities = new ArrayList<>();
    private RealtimeSyncClient benClient;
    private CallController controller;
    private Application app;
    private long annId;
    private long benId;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; base is built from the one it got.
        server = new SyncServer(0).start();
        annId = server.addUser("1111", "Ann");
        benId = server.addUser("2222", "Ben");
        String base = "http://127.0.0.1:" + server.port();
        app = RuntimeEnvironment.getApplication();
        // Points the app at this server through the "settings" preferences before
        // SessionController is initialised.
        app.getSharedPreferences("settings", 0).edit().putString("server", base).commit();
        SessionController.init(app);
        // Logs Ann in by calling the suspend login from Java, blocking until it finishes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> SessionController.api().login("1111", "Pixel", "android", (Continuation) c));
        SessionController.realtime().connect();
        controller = SessionController.callController();
        // After the controller's listener: a frame is here once the app has handled it.
        SessionController.realtime().addListener((type, frame) -> ann.add(frame.toString()));

        // Ben logs in over plain HTTP with PIN 2222, and his socket is opened with the same
        // client.
        OkHttpClient http = new HttpClient().client;
        http.newCall(new Request.Builder().url(base + "/api/login").post(RequestBody.create(
                "{\"pin\":\"2222\",\"deviceId\":\"b1\",\"deviceName\":\"B\",\"platform\":\"android\"}",
                MediaType.get("application/json"))).build()).execute().close();
        benClient = new RealtimeSyncClient(http, base);
        benClient.addListener((type, frame) -> ben.add(frame.toString()));
        benClient.connect();
        // Waits up to 3000 × 20 ms, about 60 s, for the server to list Ann as online.
        for (int i = 0; i < 3000 && server.online(annId) == 0; i++) Thread.sleep(20);
        // A throwaway call, rung and then ended, shows that frames flow both ways and that Ann's
        // app has handled them before any test starts.
        ring("probe", false);
        send(benClient, "{\"t\":\"call_end\",\"callId\":\"probe\"}");
        annHeard("call_ended");
    }

    private static void send(RealtimeSyncClient client, String json) {
        // Parses the JSON text into a JsonElement and sends it as the client's frame.
        client.send(JsonValue.of(kotlinx.serialization.json.Json.Default.parseToJsonElement(json)));
    }

    /** Ben calls Ann (her socket is in) and waits until her app has handled the call. */
    private void ring(String callId, boolean video) throws InterruptedException {
        // The recipient is Ann's id, and the video flag travels as the string "true" or "false".
        send(benClient, "{\"t\":\"call_start\",\"callId\":\"" + callId + "\",\"to\":\"" + annId + "\",\"video\":\"" + video + "\"}");
        annHeard(callId);
    }

    private void annHeard(String text) throws InterruptedException {
        String frame;
        // Skips frames that lack the text; each poll waits up to 60 s, and a timeout leaves null,
        // which fails the assertion with the text as its message.
        do frame = ann.poll(60, TimeUnit.SECONDS); while (frame != null && !frame.contains(text));
        assertNotNull(text, frame);
    }

    private Activity open(Intent intent) {
        // setup() takes the activity through create, start and resume before the test sees it.
        activities.add(Robolectric.buildActivity(CallActivity.class, intent).setup());
        return activities.get(activities.size() - 1).get();
    }

    @After
    public void tearDown() throws Exception {
        // Activities close first, then the controller's work, Ben's socket and finally the server
        // they depend on.
        activities.forEach(ActivityController::close);
        SessionWork.stop(controller);
        benClient.close();
        server.stop();
    }

    private String screen(Activity activity) {
        // Idling first runs pending main-thread work, so the printed tree reflects the latest
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        return ComposeScreen.print(activity);
    }

    private void press(Activity activity, String button) {
        // Idling before and after lets the button exist in the tree and lets its click take effect
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        ComposeScreen.press(activity, button);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CallUiState state() {
        return (CallUiState) controller.callState.getValue();
    }

    private String heard() throws InterruptedException {
        String frame = ben.poll(60, TimeUnit.SECONDS);
        // The connect's offer and candidates (MultiTask kind 2 on call_accepted) are not what these tests check.
        while (frame != null && frame.contains("\"call_signal\"")) frame = ben.poll(60, TimeUnit.SECONDS);
        // Drops the callId field so expected strings need no generated ids, e.g.
        // {"t":"call_ended","callId":"k1","reason":"ended"} becomes
        // {"t":"call_ended","reason":"ended"}; null means 60 s passed with nothing.
        return frame != null ? frame.replaceAll(",\"callId\":\"[^\"]*\"", "") : null;
    }

    /** The call's connection goes up (the peer observer's ACTIVE), with the peer's video track when given. */
    private void connected(VideoTrack remote) {
        // The observer's CONNECTED callback is what moves the call to ACTIVE here.
        controller.peerObserver.onIceConnectionChange(PeerConnection.IceConnectionState.CONNECTED);
        if (remote != null) {
            // Republishes the current state with the remote track set, so the screen gets a second
            // video renderer.
            controller.callState.updateState(null, CallUiState.copy(state(), state().state, false, false, false, 0L,
                    null, remote, null, 6143));
        }
    }

    /** The end shows for END_SHOWN_MS of the main looper's clock, then the screen finishes. */
    private void finishedAfterTheEndShows(Activity activity) {
        // The one-millisecond split pins the finish to exactly END_SHOWN_MS: still open one
        // millisecond before, finishing at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CallEndedEffect.END_SHOWN_MS - 1));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void outgoingVoiceCallIsPlacedMutedAndHungUp() throws Exception {
        // The microphone permission is granted up front, so the voice call is placed as soon as
        // the activity opens, as Ben's call_incoming frame confirms.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity activity = open(CallActivity.startIntent(app, benId, "Ben", false));
        String ringing = screen(activity);
        // Ben's frame names Ann with her id; video is the string "false".
        assertEquals("{\"t\":\"call_incoming\",\"from\":\"" + annId + "\",\"fromName\":\"Ann\",\"video\":\"false\"}", heard());
        assertTrue(ringing, ringing.contains("Avatar [Ben]") && ringing.contains("Text \"Calling\u2026\""));
        // The outgoing voice screen has no camera toggle and no answer button.
        assertFalse(ringing.contains("[Camera]") || ringing.contains("[Answer]"));

        // Ben accepts the call id the app generated.
        send(benClient, "{\"t\":\"call_accept\",\"callId\":\"" + state().callId + "\"}");
        // The accepted frame goes to MultiTask kind 2, which connects the call.
        for (int i = 0; i < 3000 && controller.peerConnection == null; i++) Thread.sleep(20);
        // Once the connection exists, raising it to CONNECTED starts the call timer at 0:00.
        connected(null);
        assertTrue(screen(activity).contains("Text \"0:00\""));
        press(activity, "Mute");
        assertFalse(state().micOn);
        // The button keeps its "Mute" label while its icon switches to MicOff.
        assertTrue(screen(activity).contains("Icon Filled.MicOff [Mute]"));
        press(activity, "Speaker");
        assertTrue(state().speakerOn);
        // With the speaker on, the VolumeUp icon shows under the "Speaker" label.
        assertTrue(screen(activity).contains("Icon AutoMirrored.Filled.VolumeUp [Speaker]"));

        press(activity, "Hang up");
        // Ben hears the end with reason "ended"; the screen then shows "Call ended" with the
        // hang-up button gone.
        assertEquals("{\"t\":\"call_ended\",\"reason\":\"ended\"}", heard());
        assertTrue(screen(activity).contains("Text \"Call ended\""));
        assertFalse(screen(activity).contains("[Hang up]"));
        finishedAfterTheEndShows(activity);
    }

    @Test
    public void incomingVideoCallOnTheLockScreenIsAnsweredAfterThePermissions() throws Exception {
        // Only a front camera, id "1", is registered for this call.
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("1", front);
        // With the keyguard locked, the screen shows the "Sync" text from the client settings
        // instead of Ben's name and avatar.
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        SessionController.clientSettings.setValue(new ClientSettings("Sync"));
        ring("k1", true);
        // What the app's signaling publishes for the call_incoming frame.
        controller.callState.updateState(null, new CallUiState(CallState.INCOMING, "k1", benId, "Ben", true, false, true, true, 7744));

        // The foreground service's notification carries the full-screen intent; the test opens the
        // call screen from that same intent.
        CallService service = Robolectric.buildService(CallService.class).create().startCommand(0, 1).get();
        Intent opens = shadowOf(shadowOf(service).getLastForegroundNotification().fullScreenIntent).getSavedIntent();
        Activity activity = open(opens);
        String ringing = screen(activity);
        assertTrue(ringing, ringing.contains("Text \"Sync\"") && ringing.contains("Text \"Incoming video call\""));
        assertFalse(ringing.contains("Avatar") || ringing.contains("Ben") || ringing.contains("[Mute]"));

        press(activity, "Answer");
        // Answering a video call requests two permissions; granting both and reporting 0, 0 (both
        // granted) lets the answer go out as call_accepted.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, asked.requestedPermissions.length);
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        assertEquals("{\"t\":\"call_accepted\"}", heard());
        // "Connecting…" shows until the connection comes up.
        assertTrue(screen(activity).contains("Text \"Connecting\u2026\""));

        connected(new VideoTrack("remote"));
        String active = screen(activity);
        // Two renderers, for local and remote video; splitting on the name gives the occurrence
        // count as the number of pieces minus one.
        assertEquals(active, 2, active.split("SurfaceViewRenderer").length - 1);
        // The settings text is gone once the call is active.
        assertFalse(active.contains("Sync"));
        press(activity, "Camera");
        // Turning the camera off disables the local track and drops its renderer, leaving one.
        assertFalse(state().localVideo.enabled());
        String cameraOff = screen(activity);
        assertEquals(1, cameraOff.split("SurfaceViewRenderer").length - 1);
        assertTrue(cameraOff.contains("Icon Filled.VideocamOff [Camera]"));

        press(activity, "Hang up");
        assertEquals("{\"t\":\"call_ended\",\"reason\":\"ended\"}", heard());
        finishedAfterTheEndShows(activity);
    }

    @Test
    public void flipSwitchesTheCameraAndTheMirrorFollows() {
        for (int facing = 0; facing < 2; facing++) { // camera "0" faces front, "1" back
            CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(camera).set(CameraCharacteristics.LENS_FACING, facing);
            shadowOf(app.getSystemService(CameraManager.class)).addCamera("" + facing, camera);
        }
        // Both permissions are granted so connect can capture audio and video without asking.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // The call is set straight to CONNECTING and connected without the server; only then is
        // the screen opened onto it.
        controller.callState.updateState(null, new CallUiState(CallState.CONNECTING, "k3", benId, "Ben", true, false, true, false, 7744));
        controller.connect(Collections.singletonList(PeerConnection.IceServer.builder("stun:s:3478").createIceServer()));
        connected(null);
        Activity activity = open(new Intent(app, CallActivity.class));
        // The front camera "0" is used first, and mirrored.
        assertTrue(controller.mirrorLocalVideo);
        press(activity, "Flip camera");
        // Flip moves the capturer to camera "1", and mirroring turns off with it.
        assertEquals("1", ((Camera2Capturer) controller.getVideoCapturer()).getCameraName());
        assertFalse(controller.mirrorLocalVideo);
    }

    @Test
    public void declineAndARefusedStartEndTheCall() throws Exception {
        // Ben rings; the state is then published as the incoming voice call k2.
        ring("k2", false);
        controller.callState.updateState(null, new CallUiState(CallState.INCOMING, "k2", benId, "Ben", false, false, false, false, 7744));
        Activity incoming = open(new Intent(app, CallActivity.class));
        // Declining sends reason "rejected" to Ben and ends the call.
        press(incoming, "Decline");
        assertEquals("{\"t\":\"call_ended\",\"reason\":\"rejected\"}", heard());
        assertEquals(CallState.ENDED, state().state);

        // A new outgoing video call asks for two permissions before it is placed.
        Activity start = open(CallActivity.startIntent(app, benId, "Ben", true));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(start).getLastRequestedPermission();
        assertEquals(2, asked.requestedPermissions.length);
        // Result codes 0 and -1 mean the first is granted and the second denied; a single denial
        // finishes the activity.
        start.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, -1});
        assertTrue(start.isFinishing());
        // Ben gets nothing within 300 ms, so the refused start sent no frame.
        assertNull(ben.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void statusTextNamesEachStateAndEndReason() {
        // Each end reason has its own text; a missing reason and an unknown one share the generic
        // "Call ended".
        String[][] cases = {{"rejected", "Call declined"}, {"busy", "Busy"}, {"taken", "Answered on another device"},
                {null, "Call ended"}, {"gone", "Call ended"}};
        for (String[] c : cases) {
            CallUiState ended = CallUiState.copy(new CallUiState(CallState.IDLE, "x", 1L, "Ben", false, true, false, false, 7744),
                    CallState.ENDED, true, false, false, 0L, c[0], null, null, 0x1800 | 0x1c0);
            assertEquals(c[1], statusText(ended));
        }
        CallUiState base = new CallUiState(CallState.IDLE, "x", 1L, "Ben", true, true, true, false, 7744);
        long now;
        String active;
        do { // again if the composition's clock read came a second or more after now (a stalled run)
            now = System.currentTimeMillis();
            // A start 125 000 ms before now gives 125 s, shown as 2:05, two minutes and five
            // seconds.
            active = statusText(CallUiState.copy(base, CallState.ACTIVE, true, true, false, now - 125_000L, null, null, null, 0x1c00 | 0x1c0));
        } while (System.currentTimeMillis() - now >= 1000);
        assertEquals("2:05", active);
        // A start time in the future still shows 0:00, not a negative duration.
        assertEquals("0:00", statusText(CallUiState.copy(base, CallState.ACTIVE, true, true, false, now + 60_000L, null, null, null, 0x1c00 | 0x1c0)));
        // An outgoing video call reads "Video calling…".
        assertEquals("Video calling\u2026", statusText(CallUiState.copy(base, CallState.OUTGOING, true, true, false, 0L, null, null, null, 0x1e00 | 0x1c0)));
        // The idle base state has no status text.
        assertEquals("", statusText(base));
    }

    private String statusText(CallUiState uiState) {
        String[] text = new String[1];
        // A fresh composer with only the local context provided, set to the application, so the
        // text is read against the app's context.
        ComposerImpl composer = new ComposerImpl(AndroidCompositionLocalsKt.localContext.provides(app));
        composer.setContent((Function2) (c, changed) -> {
            // The composable's return value is captured during composition; dispose releases the
            // composition before the text is returned.
            text[0] = CallScreenKt.callStatusText(uiState, (ComposerImpl) c);
            return Unit.INSTANCE;
        });
        composer.dispose();
        return text[0];
    }
}

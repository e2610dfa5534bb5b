/*
 * Exercises call signaling between Ann, the app, and Ben, a second socket client, through the
 * SyncServer. Both queues hold frames with double quotes turned into single quotes so expected
 * strings stay readable, and send() turns them back. setUp leaves every test with an outgoing call
 * that Ben has already been told about. The tests then drive accept, reject, hang-up and the ICE
 * server lookup from there.
 */
package unnamed;

import static java.util.concurrent.TimeUnit.*;
import static org.junit.Assert.*;

import java.util.*;
import java.util.concurrent.*;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.webrtc.PeerConnection;
import stubs.server.SyncServer;

@RunWith(RobolectricTestRunner.class)
public class CallSignalingTest {
    private SyncServer server;
    private final BlockingQueue<String> ann = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> ben = new LinkedBlockingQueue<>();
    private RealtimeSyncClient benClient;
    private CallController ctl;

    @Before
    public void setUp() throws Exception {
        server = new SyncServer(0).start();
        server.addUser("1111", "Ann");
        long benId = server.addUser("2222", "Ben");
        String base = "http://127.0.0.1:" + server.port();
        android.app.Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", 0).edit().putString("server", base).commit();
        SessionController.init(app);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> SessionController.api().login("1111", "Pixel", "android", (Continuation) c));
        // Quotes become ' so expectations can be written without escaping.
        SessionController.realtime().addListener((type, frame) -> ann.add(frame.toString().replace('"', '\'')));
        ctl = SessionController.callController();
        OkHttpClient http = new HttpClient().client;
        http.newCall(new Request.Builder().url(base + "/api/login").post(RequestBody.create(
                "{\"pin\":\"2222\",\"deviceId\":\"b1\",\"deviceName\":\"B\",\"platform\":\"android\"}",
                MediaType.get("application/json"))).build()).execute().close();
        benClient = new RealtimeSyncClient(http, base);
        benClient.addListener((type, frame) -> ben.add(frame.toString().replace('"', '\'')));
        benClient.connect();
        // Waits up to 3000 × 20 ms for the server to see Ben online.
        for (int i = 0; i < 3000 && server.online(benId) == 0; i++) Thread.sleep(20);
        // Retries with new call ids c0 to c49 until Ben hears one; fail() runs if none of the 50
        // attempts gets through.
        for (int i = 0; i < 50; i++) {
            send(SessionController.realtime(), "{'t':'call_start','callId':'c" + i + "','to':'" + benId + "','video':'true'}");
            String heard;
            // Alternates 100 ms waits on Ben and on Ann until either has a frame; a reply that
            // only Ann received is dropped and the next id is tried.
            while ((heard = ben.poll(100, MILLISECONDS)) == null && ann.poll(100, MILLISECONDS) == null) { }
            if (heard != null) {
                // Ben's call_incoming carries Ann's id 1 and her name; the state is then set to
                // OUTGOING with that id, so callId() and the controller's handlers see this call.
                assertEquals("{'t':'call_incoming','callId':'c" + i + "','from':'1','fromName':'Ann','video':'true'}", heard);
                ctl.callState.updateState(null, new CallUiState(CallState.OUTGOING, "c" + i, benId, "Ben", false, true, false, false, 7744));
                return;
            }
        }
        fail();
    }

    @After
    public void tearDown() throws Exception {
        SessionWork.stop(ctl);
        benClient.close();
        server.stop();
    }

    private static void send(RealtimeSyncClient client, String json) {
        // Turns single quotes back into double quotes before parsing.
        client.send(JsonValue.of(kotlinx.serialization.json.Json.Default.parseToJsonElement(json.replace('\'', '"'))));
    }

    @SuppressWarnings("unchecked")
    private List<PeerConnection.IceServer> iceServers() throws Exception {
        // Calls the suspend fetchIceServers from Java, blocking until it returns.
        return (List<PeerConnection.IceServer>) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (s, c) -> ctl.fetchIceServers((Continuation) c));
    }

    private String callId() {
        return ((CallUiState) ctl.callState.getValue()).callId;
    }

    @Test
    public void acceptedCallSignalsOfferAndCandidatesThenHangsUp() throws Exception {
        send(benClient, "{'t':'call_accept','callId':'" + callId() + "'}");
        // Ann's socket hears call_accepted for the same id.
        assertEquals("{'t':'call_accepted','callId':'" + callId() + "'}", ann.poll(60, SECONDS));
        // The accepted frame went to MultiTask kind 2: CONNECTING, then the connect task's offer.
        List<PeerConnection.IceServer> servers = iceServers();
        // The server's TURN URL is second in the first entry, and the username ends with ":1",
        // matching Ann's id.
        assertEquals("turn:127.0.0.1:3478", servers.get(0).urls.get(1));
        assertTrue(servers.get(0).username.endsWith(":1"));
        String prefix = "{'t':'call_signal','callId':'" + callId() + "','data':{'type':";
        // Ben then receives the offer SDP and then an ICE candidate as call_signal frames, in that
        // order.
        assertTrue(ben.poll(60, SECONDS).startsWith(prefix + "'offer','sdp':'v=0"));
        assertTrue(ben.poll(60, SECONDS).startsWith(prefix + "'ice','candidate':'candidate:1 1 udp"));
        // Read before hangUp so the expected frame uses the id of the call being ended.
        String id = callId();
        ctl.hangUp();
        assertEquals("{'t':'call_ended','callId':'" + id + "','reason':'ended'}", ben.poll(60, SECONDS));
        assertEquals(CallState.ENDED, ((CallUiState) ctl.callState.getValue()).state);
    }

    @Test
    public void busyCalleeRejectsAndTurnFallsBackToStun() throws Exception {
        send(benClient, "{'t':'call_reject','callId':'" + callId() + "'}");
        // A reject reaches Ann as call_ended with reason "busy".
        assertEquals("{'t':'call_ended','callId':'" + callId() + "','reason':'busy'}", ann.poll(60, SECONDS));
        // With the server gone, the lookup falls back to one fixed STUN server with an empty
        // username.
        server.stop();
        List<PeerConnection.IceServer> fallback = iceServers();
        assertEquals(Arrays.asList("stun:stun.l.google.com:19302"), fallback.get(0).urls);
        assertEquals("", fallback.get(0).username);
    }
}

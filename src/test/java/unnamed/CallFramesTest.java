package unnamed;

import static org.junit.Assert.*;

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
import org.webrtc.SessionDescription;
import stubs.server.SyncServer;

/** The call frames the realtime client hands to MultiTask kind 2, sent by the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CallFramesTest {
    private SyncServer server;
    private String base;
    private final BlockingQueue<String> ben = new LinkedBlockingQueue<>();
    private RealtimeSyncClient benClient;
    private RealtimeSyncClient annPhone;
    private CallController controller;

    private RealtimeSyncClient client(String pin, BlockingQueue<String> heard) throws Exception {
        OkHttpClient http = new HttpClient().client;
        http.newCall(new Request.Builder().url(base + "/api/login").post(RequestBody.create("{\"pin\":\"" + pin
                + "\",\"deviceId\":\"d" + pin + "\",\"deviceName\":\"B\",\"platform\":\"android\"}", MediaType.get("application/json")))
                .build()).execute().close();
        RealtimeSyncClient client = new RealtimeSyncClient(http, base);
        client.addListener((type, frame) -> heard.add(frame.toString().replace('"', '\'')));
        client.connect();
        return client;
    }

    @Before
    public void setUp() throws Exception {
        server = new SyncServer(0).start();
        server.addUser("1111", "Ann");
        server.addUser("2222", "Ben");
        base = "http://127.0.0.1:" + server.port();
        android.app.Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", 0).edit().putString("server", base).commit();
        SessionController.init(app);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> SessionController.api().login("1111", "Pixel", "android", (Continuation) c));
        controller = SessionController.callController();
        SessionController.realtime().connect();
        benClient = client("2222", ben);
        annPhone = client("1111", new LinkedBlockingQueue<>());
        for (int i = 0; i < 100 && !(server.online(1) && server.online(2)); i++) {
            Thread.sleep(20);
        }
    }

    @After
    public void tearDown() throws Exception {
        benClient.close();
        annPhone.close();
        SessionController.realtime().close();
        server.stop();
    }

    private static void send(RealtimeSyncClient client, String json) {
        client.send(JsonValue.of(kotlinx.serialization.json.Json.Default.parseToJsonElement(json.replace('\'', '"'))));
    }

    private CallUiState state() {
        return (CallUiState) controller.callState.getValue();
    }

    private CallUiState awaitState(CallState wanted) throws InterruptedException {
        for (int i = 0; i < 250 && state().state != wanted; i++) {
            Thread.sleep(20);
        }
        return state();
    }

    @Test
    public void incomingBusyTakenAndEnded() throws Exception {
        send(benClient, "{'t':'call_start','callId':'c1','to':'1','video':'true'}");
        CallUiState incoming = awaitState(CallState.INCOMING);
        assertEquals("c1 2 Ben true false", incoming.callId + " " + incoming.peerId + " " + incoming.peerName + " " + incoming.video + " " + incoming.outgoing);

        send(benClient, "{'t':'call_start','callId':'c2','to':'1'}");
        send(annPhone, "{'t':'call_reject','callId':'c2'}");
        assertEquals("{'t':'call_ended','callId':'c2','reason':'busy'}", ben.poll(5, TimeUnit.SECONDS));
        assertEquals("c1", state().callId);

        send(annPhone, "{'t':'call_accept','callId':'c1'}");
        assertEquals("taken", awaitState(CallState.ENDED).endReason);

        send(benClient, "{'t':'call_start','callId':'c3','to':'1'}");
        awaitState(CallState.INCOMING);
        send(benClient, "{'t':'call_end','callId':'c3'}");
        assertEquals("c3 cancelled", awaitState(CallState.ENDED).callId + " " + state().endReason);
    }

    @Test
    public void acceptedOutgoingCallQueuesCandidatesUntilTheAnswer() throws Exception {
        ben.clear();
        send(SessionController.realtime(), "{'t':'call_start','callId':'c9','to':'2'}");
        assertTrue(ben.poll(5, TimeUnit.SECONDS).contains("call_incoming"));
        controller.callState.updateState(null, new CallUiState(CallState.OUTGOING, "c9", 2L, "Ben", false, true, false, false, 7744));
        send(benClient, "{'t':'call_accept','callId':'c9'}");
        assertTrue(ben.poll(5, TimeUnit.SECONDS).contains("'type':'offer'"));
        assertEquals(CallState.CONNECTING, state().state);
        send(benClient, "{'t':'call_signal','callId':'c9','data':{'type':'ice','candidate':'candidate:9','sdpMLineIndex':'1'}}");
        send(benClient, "{'t':'call_signal','callId':'c9','data':{'type':'answer','sdp':'v=0 answer'}}");
        send(benClient, "{'t':'call_signal','callId':'other','data':{'type':'answer','sdp':'v=0 other'}}");
        for (int i = 0; i < 250 && controller.peerConnection.getRemoteCandidates().isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(SessionDescription.Type.ANSWER, controller.peerConnection.getRemoteDescription().type);
        assertEquals("v=0 answer", controller.peerConnection.getRemoteDescription().description);
        assertEquals(" 1 candidate:9", controller.peerConnection.getRemoteCandidates().get(0).sdpMid + " "
                + controller.peerConnection.getRemoteCandidates().get(0).sdpMLineIndex + " " + controller.peerConnection.getRemoteCandidates().get(0).sdp);
        assertTrue(controller.isOfferHandled);
    }
}

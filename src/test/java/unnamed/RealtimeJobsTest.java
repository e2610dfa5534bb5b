/*
 * Checks the realtime jobs wired by SessionController against a SyncServer: sending typed text,
 * handling incoming calls, and queueing ICE candidates for an outgoing call. setUp saves the local
 * server in the settings, signs Ann in through the app's api, creates the Us conversation and
 * connects the app's realtime client. It then connects Ben, with his own database-backed outbox,
 * and a second device for Ann, and waits for three sockets. Ben's frames land in a blocking queue
 * with double quotes turned into single ones, so tests match them with single-quoted literals.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.concurrent.*;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.webrtc.*;
import stubs.server.SyncServer;

@RunWith(RobolectricTestRunner.class)
public class RealtimeJobsTest {
    private SyncServer server;
    private String base, conv;
    /**
     * Frames are queued in arrival order, and each poll takes the next unread one.
     */
    private final BlockingQueue<String> ben = new LinkedBlockingQueue<>();
    private RealtimeSyncClient benClient, annPhone;
    /**
     * Ben's own database, apart from the app's, which backs his outbox and stores what he
     * receives.
     */
    private final Database benDb = Database.open(RuntimeEnvironment.getApplication(), null);
    private CallController controller;

    /**
     * Runs a suspend call to completion on the test thread.
     */
    private static Object run(Function2<CoroutineScope, Continuation<? super Object>, Object> call) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    /**
     * Wires a fresh ApiClient by hand and logs in with the pin. It returns a realtime client
     * connected on that api's OkHttpClient, so the socket travels with that login.
     */
    private RealtimeSyncClient client(String pin) throws Exception {
        ApiClient api = new ApiClient((byte) 0);
        api.baseUrl = base;
        api.tags = new HttpClient();
        api.config = CommonUtils.parseMediaType("application/json");
        api.url = new DeviceIdStore(RuntimeEnvironment.getApplication());
        run((s, c) -> api.login(pin, "B", "a", c));
        RealtimeSyncClient client = new RealtimeSyncClient(((HttpClient) api.tags).client, base);
        client.connect();
        return client;
    }

    @Before
    public void setUp() throws Exception {
        server = new SyncServer(0).start();
        server.addUser("1111", "Ann");
        server.addUser("2222", "Ben");
        base = "http://127.0.0.1:" + server.port();
        // commit writes before returning, so the value is stored before init runs on the next
        // line.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("server", base).commit();
        SessionController.init(RuntimeEnvironment.getApplication());
        run((s, c) -> SessionController.api().login("1111", "Pixel", "android", c));
        conv = ((com.galnolia.sync.data.ConversationDto) run((s, c) -> SessionController.api().createConversation("Us", "group", c))).getId();
        controller = SessionController.callController();
        SessionController.realtime().connect();
        benClient = client("2222");
        benClient.useOutbox(new SyncRepository(benDb));
        benClient.addListener((type, frame) -> ben.add(frame.toString().replace('"', '\'')));
        annPhone = client("1111");
        // Polls every 20 ms for up to 3000 tries until users 1 and 2 have three sockets between
        // them: the app, Ann's second device and Ben. The loop does not fail if they never arrive.
        for (int i = 0; i < 3000 && server.online(1) + server.online(2) < 3; i++) Thread.sleep(20);
    }

    @After
    public void tearDown() throws Exception {
        SessionWork.stop(controller);
        benClient.close();
        annPhone.close();
        server.stop();
    }

    private static String rows(Database db, String sql) throws Exception {
        StringBuilder out = new StringBuilder();
        // Retries the query every 20 ms, for up to 3000 tries, until it yields text, so callers
        // can wait for rows written asynchronously. Column 0 gets no separator and each later
        // column is followed by a semicolon, so an id with userId 2 prints as id2;.
        for (int i = 0; i < 3000 && out.length() == 0; i++, Thread.sleep(20)) {
            Statement st = db.prepare(sql);
            while (st.step()) for (int c = 0; c < st.columnNames().length; c++) out.append(st.getText(c)).append(c == 0 ? "" : ";");
        }
        return out.toString();
    }

    private static void send(RealtimeSyncClient client, String json) {
        client.send(JsonValue.of(kotlinx.serialization.json.Json.Default.parseToJsonElement(json.replace('\'', '"'))));
    }

    private CallUiState awaitState(CallState wanted) throws InterruptedException {
        // Uses the same polling bound and returns the current state even if wanted never came,
        // leaving the check to the caller.
        for (int i = 0; i < 3000 && ((CallUiState) controller.callState.getValue()).state != wanted; i++) Thread.sleep(20);
        return (CallUiState) controller.callState.getValue();
    }

    @Test
    public void typedTextIsStoredSyncedAndDelivered() throws Exception {
        // The field starts with spaces around the word, and Ben later stores the body hello, so
        // the text is trimmed before it is sent.
        MutableState field = new MutableState("  hello ");
        MultiTask send = new MultiTask((byte) 3);
        send.first = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        send.second = field;
        send.third = conv;
        send.invoke();
        // The field must be emptied once the send runs.
        assertEquals("", field.getValue());
        Database db = SessionController.database();
        // The app's copy of the message must get seq 1 and state 1.
        assertEquals("1", rows(db, "SELECT seq FROM messages WHERE state = 1"));
        String id = server.messages().get(0).get("id").getAsString();
        // Ben's database records a receipt for user 2, himself, under the server's message id.
        assertEquals(id + "2;", rows(benDb, "SELECT messageId, userId FROM receipts"));
        assertEquals(id + "1;1;hello;1;", rows(benDb, "SELECT id, seq, sender, body, state FROM messages"));

        // Sending to the unknown conversation nope must leave the message stored with seq 0 and
        // state 2.
        run((Function2) new SendTextTask("nope", "lost", null, (byte) 2));
        assertEquals("0lost;2;", rows(db, "SELECT seq, body, state FROM messages WHERE conv = 'nope'"));
    }

    @Test
    public void incomingBusyTakenAndEnded() throws Exception {
        // video goes out as the string true, and the state below must show it as true.
        send(benClient, "{'t':'call_start','callId':'c1','to':'1','video':'true'}");
        CallUiState in = awaitState(CallState.INCOMING);
        assertEquals("c1 2 Ben true false", in.callId + " " + in.peerId + " " + in.peerName + " " + in.video + " " + in.outgoing);
        // Ann's second device answers any frame it receives by rejecting c2. Ben's next frame must
        // then refuse c2 with reason busy, while c1 still rings in the app.
        annPhone.addListener((type, frame) -> send(annPhone, "{'t':'call_reject','callId':'c2'}"));
        send(benClient, "{'t':'call_start','callId':'c2','to':'1'}");
        assertTrue(ben.poll(60, TimeUnit.SECONDS).endsWith("'callId':'c2','reason':'busy'}"));
        // When the second device accepts c1, the app's ringing call must end with reason taken.
        send(annPhone, "{'t':'call_accept','callId':'c1'}");
        assertEquals("taken", awaitState(CallState.ENDED).endReason);
        send(benClient, "{'t':'call_start','callId':'c3','to':'1'}");
        awaitState(CallState.INCOMING);
        // Ben ending c3 before anyone answers must end it as cancelled.
        send(benClient, "{'t':'call_end','callId':'c3'}");
        assertEquals("cancelled", awaitState(CallState.ENDED).endReason);
    }

    @Test
    public void acceptedOutgoingCallQueuesCandidatesUntilTheAnswer() throws Exception {
        // The call is started through the app's realtime client, but the controller's state is
        // then set to OUTGOING by hand, so Ben's accept is handled as an answer to Ann's call.
        send(SessionController.realtime(), "{'t':'call_start','callId':'c9','to':'2'}");
        assertTrue(ben.poll(60, TimeUnit.SECONDS).contains("call_incoming"));
        controller.callState.updateState(null, new CallUiState(CallState.OUTGOING, "c9", 2L, "Ben", false, true, false, false, 7744));
        send(benClient, "{'t':'call_accept','callId':'c9'}");
        // Ben's accept must make the app send its offer and move to CONNECTING.
        assertTrue(ben.poll(60, TimeUnit.SECONDS).contains("'type':'offer'"));
        assertEquals(CallState.CONNECTING, awaitState(CallState.CONNECTING).state);
        String signal = "{'t':'call_signal','callId':'c9','data':{'type':";
        // The candidate arrives before the answer, and a frame for another call follows. The
        // remote description must stay v=0 answer, and the candidate must be applied.
        send(benClient, signal + "'ice','candidate':'candidate:9','sdpMLineIndex':'1'}}");
        send(benClient, signal + "'answer','sdp':'v=0 answer'}}");
        send(benClient, signal.replace("c9", "other") + "'answer','sdp':'v=0 other'}}");
        PeerConnection pc = controller.peerConnection;
        for (int i = 0; i < 3000 && pc.getRemoteCandidates().isEmpty(); i++) Thread.sleep(20);
        assertEquals("ANSWER v=0 answer", pc.getRemoteDescription().type + " " + pc.getRemoteDescription().description);
        IceCandidate candidate = pc.getRemoteCandidates().get(0);
        // The candidate's sdpMid is expected empty, and the string index '1' must arrive as 1.
        assertEquals(" 1 candidate:9", candidate.sdpMid + " " + candidate.sdpMLineIndex + " " + candidate.sdp);
    }
}

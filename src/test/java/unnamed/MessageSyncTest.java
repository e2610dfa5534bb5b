package unnamed;

import static org.junit.Assert.*;

import com.galnolia.sync.data.ConversationDto;

import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.SyncServer;

@RunWith(RobolectricTestRunner.class)
public class MessageSyncTest {
    private SyncServer server;
    private RealtimeSyncClient ben;

    @Before
    public void setUp() throws Exception {
        server = new SyncServer(0).start();
        server.addUser("1234", "Ann");
        server.addUser("5678", "Ben");
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putString("server", "http://127.0.0.1:" + server.port()).commit();
        SessionController.init(RuntimeEnvironment.getApplication());
        ApiClient api = SessionController.api();
        run((s, c) -> api.login("1234", "Pixel", "android", c));
        ConversationDto conv = run((s, c) -> api.createConversation("Us", "group", c));
        Statement insert = SessionController.database().prepare("INSERT INTO conversations (id, kind, membersJson) VALUES (?, 'group', '[]')");
        insert.bindText(1, conv.getId());
        insert.step();
    }

    @After
    public void tearDown() throws Exception {
        ben.close();
        SessionController.realtime().close();
        server.stop();
    }

    private HttpClient signIn(String pin) throws Exception {
        HttpClient http = new HttpClient();
        ApiClient api = new ApiClient((byte) 0);
        api.baseUrl = SessionController.serverUrl();
        api.tags = http;
        api.config = CommonUtils.parseMediaType("application/json");
        api.url = new DeviceIdStore(RuntimeEnvironment.getApplication());
        run((s, c) -> api.login(pin, "Pixel", "android", c));
        return http;
    }

    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> call) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    private static String row(Database db, String sql) {
        Statement statement = db.prepare(sql);
        StringBuilder out = new StringBuilder();
        while (statement.step()) {
            for (int i = 0; i < statement.columnNames().length; i++) {
                out.append(i == 0 ? "" : " ").append(statement.getText(i));
            }
            out.append(';');
        }
        statement.close();
        return out.toString();
    }

    @Test
    public void sentTextIsStoredSyncedAndDelivered() throws Exception {
        Database benDb = Database.open(RuntimeEnvironment.getApplication(), null);
        ben = new RealtimeSyncClient(signIn("5678").client, SessionController.serverUrl());
        ben.useOutbox(new SyncRepository(benDb));
        ben.connect();
        for (int i = 0; i < 100 && !server.online(2); i++) {
            Thread.sleep(20);
        }
        String conv = row(SessionController.database(), "SELECT id FROM conversations").replace(";", "");

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SendTextTask(conv, "hello", null, (byte) 2));
        JsonObject stored = server.messages().get(0);
        assertEquals("1 1 hello", stored.get("seq") + " " + stored.get("sender") + " " + stored.get("body").getAsString());
        String id = stored.get("id").getAsString();
        assertEquals("1 1 hello 1;", row(SessionController.database(), "SELECT seq, sender, body, state FROM messages"));
        assertEquals("1;", row(SessionController.database(), "SELECT lastSeq FROM conversations"));
        for (int i = 0; i < 100 && row(benDb, "SELECT messageId FROM receipts").isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(id + " 1 1 hello 1;", row(benDb, "SELECT id, seq, sender, body, state FROM messages"));
        assertEquals(id + " 2;", row(benDb, "SELECT messageId, userId FROM receipts"));
    }

    @Test
    public void aMessageTheServerRefusesIsMarkedFailed() throws Exception {
        ben = new RealtimeSyncClient(new HttpClient().client, SessionController.serverUrl());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SendTextTask("nope", "lost", null, (byte) 2));
        assertEquals("0 lost 2;", row(SessionController.database(), "SELECT seq, body, state FROM messages WHERE conv = 'nope'"));
        assertTrue(server.messages().isEmpty());
    }
}

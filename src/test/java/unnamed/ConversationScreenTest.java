/*
 * Runs the whole app through MainActivity against a local sync server, with a second client logged
 * in over HTTP and connected for realtime sync. AppStart.run scripts the app to unlock and create
 * a conversation. After that, ComposeScreen presses and typing drive the app, and every screen
 * check reads the settled tree text. The teardown releases the app, the call work, the second
 * client and the server after each run.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.SessionWork.await;

import com.galnolia.sync.ui.MainActivity;

import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.SyncServer;

/** Conversations, through MainActivity against the server stand-in: Ann is the app, Ben a second connected client. */
@RunWith(RobolectricTestRunner.class)
public class ConversationScreenTest {
    private SyncServer server;
    private RealtimeSyncClient benClient;

    @After
    public void tearDown() throws Exception {
        AppStart.close();
        SessionWork.stop(SessionController.callController());
        benClient.close();
        server.stop();
    }

    @Test
    public void newConversationOpensWithTimesAndReceiptsAndBackReturnsToTheList() throws Exception {
        // Port 0 lets the server pick a free port, which is then read back to build the base
        // address.
        server = new SyncServer(0).start();
        String base = "http://127.0.0.1:" + server.port();
        long benId = server.addUser("5678", "Ben");
        okhttp3.OkHttpClient ben = new HttpClient().client;
        // The second user logs in over plain HTTP before its realtime client connects through the
        // same HTTP client.
        ben.newCall(new okhttp3.Request.Builder().url(base + "/api/login").post(okhttp3.RequestBody.create(
                "{\"pin\":\"5678\",\"deviceId\":\"b1\",\"deviceName\":\"B\",\"platform\":\"android\"}",
                okhttp3.MediaType.get("application/json"))).build()).execute().close();
        benClient = new RealtimeSyncClient(ben, base);
        benClient.connect();
        // Waits until the server counts the second user as online before the app starts.
        await(() -> server.online(benId) > 0);
        StringBuilder out = new StringBuilder();
        MainActivity main = AppStart.run(server, base, "1234:Ann", "", null,
                "type PIN 1234; press Unlock; type Title Plans; press New conversation", out).get();
        // The new conversation is listed with its last activity, and stored.
        assertTrue(out.toString(), out.toString().contains("  Text \"Plans\"\nText \"just now\"\n"));
        ComposeScreen.press(main, "Plans");
        String id = (String) main.conversation.getValue();
        // Reads the stored conversation row by its id directly from the app database.
        QueryTask stored = new QueryTask((byte) 5);
        stored.argument = id;
        assertEquals("Plans", ((ConversationRow) stored.invoke(SessionController.database())).title);
        ComposeScreen.type(main, "Message", "hello");
        ComposeScreen.press(main, "Send");
        // The title, the message's time, and Ben's delivery as the sync brings it.
        await(() -> AppStart.settle(main).contains("Text \"Delivered to Ben "));
        JsonObject message = server.messages().get(0);
        String shown = AppStart.settle(main);
        // The message time on screen matches formatTimestamp applied to the creation time the
        // server recorded.
        assertTrue(shown, shown.startsWith("Text \"Plans\"\nButton\n  Text \"hello\"\nText \""
                + ComposeHelpers.formatTimestamp(message.get("createdAt").getAsLong()) + "\"\nText \"Delivered to Ben "));
        // Records a read receipt directly on the server, outside the app.
        server.recordReceipt(message.get("id").getAsString(), id, benId, null, 1_000_000_000_000L, 1_000_000_000_000L);
        main.onBackPressed();
        assertTrue(AppStart.settle(main).contains("Button\n  Text \"Plans\"\n"));
        // Going back from a conversation returns to the list instead of closing the activity.
        assertFalse(main.isFinishing());
        // Opened again, the fetched receipts show Ben's read.
        ComposeScreen.press(main, "Plans");
        await(() -> AppStart.settle(main).contains("Text \"Read by Ben " + ComposeHelpers.formatDateTimeFull(1_000_000_000_000L) + "\""));
        main.onBackPressed();
        // The first press leaves the conversation, and the second, from the list, finishes the
        // activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}

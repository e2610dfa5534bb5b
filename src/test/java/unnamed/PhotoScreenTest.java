/*
 * Drives MainActivity's photo flow end to end against a SyncServer on a free local port, with Ann
 * signed in through the app and Ben as a raw HTTP and realtime client. setUp logs Ben in, has him
 * create the General conversation and waits until the server counts his socket online, so every
 * test starts with a conversation both users share. Tests script the UI through AppStart and
 * ComposeScreen, feed camera results, and check both the printed screen tree and what the server
 * and Ben's listener received. tearDown closes the app's screens and call work before closing Ben
 * and stopping the server.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.SessionWork.await;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.galnolia.sync.ui.MainActivity;

import java.io.File;
import java.nio.file.Files;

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
import stubs.server.SyncServer;

/** Photos through MainActivity against the server stand-in: Ann is the app, Ben a second client. */
@RunWith(RobolectricTestRunner.class)
public class PhotoScreenTest {
    private static final String PHOTO = "src/test/resources/photo.jpg";
    /**
     * Every frame Ben's realtime client receives is appended here from its listener, and tests
     * search the whole text through await. StringBuffer is synchronized, so appends and reads
     * cannot interleave.
     */
    private final StringBuffer ben = new StringBuffer();
    private SyncServer server;
    private String base;
    private String conv;
    private OkHttpClient benHttp;
    private RealtimeSyncClient benClient;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick any free port, and base is built from the port it actually
        // bound.
        server = new SyncServer(0).start();
        base = "http://127.0.0.1:" + server.port();
        // Ann is only registered here. She signs in later through the app with PIN 1234.
        server.addUser("1234", "Ann");
        long benId = server.addUser("5678", "Ben");
        // This one OkHttpClient carries Ben's login below, every later call and his realtime
        // client, so all of Ben's traffic shares it.
        benHttp = new HttpClient().client;
        call("/api/login", "{'pin':'5678','deviceId':'b1','deviceName':'B','platform':'android'}");
        // The conversation id is read from the JSON answer to the create call. Ben's frames use it
        // to address General.
        conv = com.google.gson.JsonParser.parseString(new String(call("/api/conversations", "{'title':'General','type':'group'}")))
                .getAsJsonObject().get("id").getAsString();
        benClient = new RealtimeSyncClient(benHttp, base);
        benClient.addListener((type, frame) -> ben.append(frame));
        benClient.connect();
        // Waits until the server counts Ben's socket, so that frames sent later can reach his
        // listener.
        await(() -> server.online(benId) > 0);
    }

    @After
    public void tearDown() throws Exception {
        // Screens and call work are closed first and the server last, after both clients are done
        // with it.
        AppStart.close();
        SessionWork.stop(SessionController.callController());
        benClient.close();
        server.stop();
    }

    /** Ben's POST of json (null: a GET). */
    private byte[] call(String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(base + path);
        // Single quotes become double quotes, so callers can write JSON without escaping. A null
        // json leaves the builder as a GET. The raw body bytes are returned so that image bytes
        // can be compared.
        if (json != null) request.post(RequestBody.create(json.replace('\'', '"'), MediaType.get("application/json")));
        try (okhttp3.Response response = benHttp.newCall(request.build()).execute()) {
            return response.body().bytes();
        }
    }

    private String mediaId() {
        // Reads the media id of the first message the server stored. get(0) throws until
        // server.messages() is non-empty.
        return server.messages().get(0).get("mediaId").getAsString();
    }

    private MainActivity start(String actions) throws Exception {
        // The printed screen output goes to a throwaway builder. Only the resulting activity is
        // kept.
        return AppStart.run(server, base, "", "", null, actions, new StringBuilder()).get();
    }

    @Test
    public void photoIsAskedForTakenSentAndShownWithItsThumbnail() throws Exception {
        MainActivity main = start("type PIN 1234; press Unlock");
        // The camera permission starts denied, so pressing Photo has to request it.
        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ComposeScreen.press(main, "General");
        ComposeScreen.press(main, "Photo");
        AppStart.settle(main);
        var asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Grant result 0 equals PackageManager.PERMISSION_GRANTED, so the request is answered as
        // granted.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0});
        // Delivers the test JPEG as the camera's result.
        AppStart.camera(main, PHOTO);
        // The sent photo is expected as a 360x270 image with an empty caption in the printed tree.
        await(() -> AppStart.settle(main).contains("Image 360x270\n  Text \"\"\n"));
        // Both checks must hold: the server stored exactly one message, and Ben's frames include a
        // photo with that message's media id.
        await(() -> server.messages().size() == 1 && ben.toString().contains("\"type\":\"photo\",\"body\":\"\",\"mediaId\":\"" + mediaId()));
        // The thumbnail the app wrote to its outbox, the file ending in _t.jpg, must match byte
        // for byte what the server returns for thumb=1.
        File[] sent = new File(main.getFilesDir(), "outbox").listFiles((d, n) -> n.endsWith("_t.jpg"));
        assertArrayEquals(Files.readAllBytes(sent[0].toPath()), call("/api/media/" + mediaId() + "?thumb=1", null));

        // Ben's photo shows with its thumbnail from the server.
        Object back = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> SessionController.api().uploadMedia(conv, new File(PHOTO), new File(PHOTO), c));
        // The upload runs through the app's own api inside runBlocking, and its result is the
        // media id Ben's message then references. The app must then show that photo at 400x300
        // with the caption back.
        benPhoto("back", back);
        await(() -> AppStart.settle(main).contains("Image 400x300\n  Text \"back\""));
    }

    /** Ben sends a photo message with the media id. */
    private void benPhoto(String body, Object mediaId) {
        // The body doubles as the frame's client id. The quote replacement turns the literal into
        // valid JSON before kotlinx parses it.
        benClient.send(JsonValue.of(kotlinx.serialization.json.Json.Default.parseToJsonElement(("{'t':'send','id':'" + body + "','conv':'"
                + conv + "','type':'photo','body':'" + body + "','mediaId':'" + mediaId + "'}").replace('\'', '"'))));
    }

    @Test
    public void receivedPhotoWhoseMediaIsGoneShowsWithoutThumbnailAndItsTapTheError() throws Exception {
        MainActivity main = start("type PIN 1234; press Unlock; press General");
        java.util.List<Throwable> uncaught = new java.util.ArrayList<>();
        // The previous default handler is kept so the finally block can restore it, even when an
        // await below fails.
        Thread.UncaughtExceptionHandler kept = Thread.getDefaultUncaughtExceptionHandler();
        // Collects anything thrown on other threads, such as while loading the missing media, so
        // the final assertion fails the test instead of the error being lost.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            benPhoto("gone", "no-such-media");
            // The message is expected as a button whose first child is its caption, with no image
            // line before it, since no-such-media has no thumbnail.
            await(() -> AppStart.settle(main).startsWith("Text \"General\"\nButton\n  Text \"gone\"\n"));
            ComposeScreen.press(main, "gone");
            // Tapping the photo asks the server for its media, and the 404 answer must be shown as
            // the screen's last line.
            await(() -> AppStart.settle(main).endsWith("Text \"HTTP 404\"\n"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(kept);
        }
        // Comparing with an empty list prints every uncaught error if any occurred.
        assertEquals(java.util.List.of(), uncaught);
    }

    @Test
    public void cancelledUnreadableAndUnsentPhotos() throws Exception {
        MainActivity main = start("type PIN 1234; press Unlock; press General; press Photo");
        // A null camera result brings back the compose screen and must leave no file in
        // cache/camera.
        AppStart.camera(main, null);
        assertTrue(AppStart.settle(main).startsWith("Text \"General\"\nTextField"));
        assertEquals(0, new File(main.getCacheDir(), "camera").list().length);

        ComposeScreen.press(main, "Photo");
        // A file that is not an image must give the read error.
        AppStart.camera(main, "README.md");
        assertTrue(AppStart.settle(main).endsWith("Text \"Could not read photo\"\n"));

        // Port 1 makes the upload fail, so the message stays local and is shown marked (not sent).
        SessionController.api().baseUrl = "http://127.0.0.1:1";
        ComposeScreen.press(main, "Photo");
        AppStart.camera(main, PHOTO);
        await(() -> AppStart.settle(main).startsWith("Text \"General\"\nButton\n  Image 360x270\n  Text \" (not sent)\"\n"));
        // The photo's message was stored since: the earlier error no longer shows.
        assertFalse(AppStart.settle(main).contains("Could not read photo"));
        // With the base restored, tapping the unsent message resends it. The server then holds one
        // message carrying a media id.
        SessionController.api().baseUrl = base;
        ComposeScreen.press(main, "(not sent)");
        await(() -> server.messages().size() == 1);
        assertNotNull(mediaId());
    }
}

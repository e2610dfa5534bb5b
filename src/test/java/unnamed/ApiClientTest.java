/*
 * Exercises ApiClient over real HTTP against a SyncServer on a local port under Robolectric. setUp
 * registers two users and signs in with the first PIN, so every test starts with a session. Each
 * suspending call goes through run, which blocks in runBlocking, and failures are caught as
 * ApiException and checked by status and error. The expired and updates counters record how often
 * the two installed handlers fire, so tests can assert which 401 or 426 answers reach them.
 */
package unnamed;

import static org.junit.Assert.*;

import com.galnolia.sync.data.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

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
public class ApiClientTest {
    private SyncServer server;
    private ApiClient api;
    private int expired;
    private int updates;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port, which client reads back through server.port().
        server = new SyncServer(0).start();
        server.addUser("1234", "Ann");
        server.addUser("5678", "Ben");
        api = client(new HttpClient());
        run((s, c) -> api.login("1234", "Pixel", "android", c));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }
    private ApiClient client(HttpClient http) {
        // The fields are set directly after construction, and the two handlers are lambdas that
        // only count their calls.
        ApiClient client = new ApiClient((byte) 0);
        client.baseUrl = "http://127.0.0.1:" + server.port();
        client.tags = http;
        client.config = CommonUtils.parseMediaType("application/json");
        client.url = new DeviceIdStore(RuntimeEnvironment.getApplication());
        client.headers = (SessionExpiredHandler) () -> expired++;
        client.requestBody = (UpdateRequiredHandler) () -> updates++;
        return client;
    }

    /**
     * Runs a suspending call to completion on the test thread; an exception it throws propagates
     * out of runBlocking.
     */
    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> call) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    private static ApiException failure(Function2<CoroutineScope, Continuation<? super Object>, Object> call) {
        return assertThrows(ApiException.class, () -> run(call));
    }

    @Test
    public void signInKeepsTheSessionUntilLogout() throws Exception {
        // Signing in with the second PIN while a session is already open returns that user's
        // result.
        LoginResult me = run((s, c) -> api.login("5678", "Pixel", "android", c));
        assertEquals("Ben", me.getName());
        DeviceIdStore ids = new DeviceIdStore(RuntimeEnvironment.getApplication());
        // The id the client uses must equal one read from a fresh store on the same application,
        // so the id persists rather than being made anew each time.
        assertEquals(ids.getOrCreateDeviceId(), ((DeviceIdStore) api.url).getOrCreateDeviceId());
        run((s, c) -> api.verifyPin("5678", c));
        ApiException wrongPin = failure((s, c) -> api.verifyPin("0000", c));
        // A wrong PIN fails with 403 and does not reach the expired handler; only the 401 after
        // logout does, hence the count of 1.
        assertEquals("403 invalid_pin", wrongPin.status + " " + wrongPin.error);
        run((s, c) -> api.logout(c));
        ApiException signedOut = failure((s, c) -> api.fetchContacts(c));
        assertEquals("401 session_invalid", signedOut.status + " " + signedOut.error);
        assertEquals(1, expired);
    }

    @Test
    public void dataCalls() throws Exception {
        List<?> contacts = run((s, c) -> api.fetchContacts(c));
        assertEquals("[ContactDto(id=2, name=Ben)]", contacts.toString());
        ConversationDto created = run((s, c) -> api.createConversation("Family", "group", c));
        assertEquals("Family group", created.getTitle() + " " + created.getKind());
        // The listing holds exactly the one conversation made above, compared by value.
        assertEquals(Arrays.asList(created), run((s, c) -> api.fetchConversations(c)));

        server.recordPosition(1, 48.1, 11.5, 12.0, 1000L);
        server.addPhotoPin("m1", created.getId(), 2, "media1", 48.2, 11.6, 2000L);
        MapDto map = run((s, c) -> api.fetchMap(c));
        // A delta of 0 demands the exact stored latitude.
        assertEquals(48.1, map.getPeople().get(0).lat, 0.0);
        assertEquals("media1", map.getPhotos().get(0).mediaId);

        server.recordReceipt("m1", created.getId(), 2, 3000L, null, 3000L);
        List<ReceiptDto> receipts = run((s, c) -> api.fetchReceipts("m1", c));
        assertEquals(3000L, (long) receipts.get(0).deliveredAt);

        server.publishVersion(7, "1.7", new byte[] {1, 2, 3}, false, 3, "notes");
        VersionDto version = run((s, c) -> api.fetchVersion(c));
        assertEquals(7L, version.versionCode);
        assertTrue(version.url.endsWith("/download/app-7.apk"));
    }

    @Test
    public void errorAnswers() throws Exception {
        server.publishVersion(7, "1.7", new byte[] {1}, true, 5, null);
        // Adds an X-App-Version of 4 to every request; with version 7 published as above, login is
        // answered 426 update_required carrying the 5 passed to publishVersion, and the updates
        // handler fires once.
        ApiClient oldApp = client(new HttpClient(new HttpClient().client.newBuilder().addInterceptor(
                chain -> chain.proceed(chain.request().newBuilder().header("X-App-Version", "4").build())).build()));
        ApiException update = failure((s, c) -> oldApp.login("1234", "Pixel", "android", c));
        assertEquals("426 update_required 5", update.status + " " + update.error + " " + update.code);
        assertEquals(1, updates);

        ApiException notFound = failure((s, c) -> api.executeRequest(api.newGetRequest("/api/nothing"), null, c));
        // A plain 404 leaves error empty and gives the message "HTTP 404".
        assertEquals("404  HTTP 404", notFound.status + " " + notFound.error + " " + notFound.getMessage());

        // The logout answer, decoded with the LoginResult serializer, comes back as null rather
        // than an exception.
        assertNull(run((s, c) -> api.executeRequest(api.newPostRequest("/api/logout",
                Api.PinBody.Companion.serializer(), new Api.PinBody("")), LoginResult.Companion.serializer(), c)));
        // None of these failures reached the session-expired handler.
        assertEquals(0, expired);
    }

    @Test
    public void mediaAndTurn() throws Exception {
        ConversationDto conv = run((s, c) -> api.createConversation("Photos", "group", c));
        byte[] fullJpeg = {(byte) 0xFF, (byte) 0xD8, 13, 10, 45, 45, 1};
        File full = Files.write(File.createTempFile("full", ".jpg").toPath(), fullJpeg).toFile();
        File thumb = Files.write(File.createTempFile("thumb", ".jpg").toPath(), new byte[] {2}).toFile();
        String id = run((s, c) -> api.uploadMedia(conv.getId(), full, thumb, c));
        // false downloads the full file and true the thumbnail, each of which must return its
        // bytes unchanged.
        assertArrayEquals(fullJpeg, run((s, c) -> api.downloadMedia(id, false, c)));
        assertArrayEquals(new byte[] {2}, run((s, c) -> api.downloadMedia(id, true, c)));
        ApiException missing = failure((s, c) -> api.downloadMedia("nope", false, c));
        // An unknown media id is a 404 with error media.
        assertEquals("404 media", missing.status + " " + missing.error);

        String turn = run((s, c) -> api.fetchTurn(c));
        // The TURN answer is raw JSON text that must contain an entry whose urls start with a STUN
        // address on 127.0.0.1.
        assertTrue(turn, turn.contains("{\"urls\":[\"stun:127.0.0.1:3478\""));
        run((s, c) -> api.logout(c));
        ApiException signedOut = failure((s, c) -> api.fetchTurn(c));
        assertEquals("401 turn", signedOut.status + " " + signedOut.error);
        // The 401 from the TURN endpoint after logout leaves expired at 0, unlike the 401 in the
        // sign-in test.
        assertEquals(0, expired);
    }

    @Test
    public void describesAndCopiesARequest() {
        HttpBody body = BodyFactory.fromText("{}", null);
        ApiClient request = new RequestBuilder((byte) 8).url("http://host.test/x").method("POST", body).build();
        assertEquals("Request{method=POST, url=http://host.test/x}", request.toString());

        request.headers = new HeaderList(Arrays.asList("Accept", "text/plain", "Cookie", "sid=secret"));
        // The tag map is filled directly, and toString prints it as {k=v}.
        request.tags = new TagMap();
        ((TagMap) request.tags).values.put("k", "v");
        String described = "Request{method=POST, url=http://host.test/x, headers=[Accept:text/plain, Cookie:\u2588\u2588], tags={k=v}}";
        assertEquals(described, request.toString());

        ApiClient copy = request.newBuilder().build();
        assertEquals(described, copy.toString());
        // The copy shares the very same body object rather than a duplicate.
        assertSame(body, copy.requestBody);
    }
}

/*
 * Tests the self-update flow of ComponentHost: checking the latest version, downloading the
 * package with hash checking and progress, and launching the installer. A local SyncServer
 * publishes versions and package bytes, and an ApiClient pointed at its port is put into the
 * host's store field. The host writes its progress and errors into the shared StateCell in cache,
 * which the tests read back after each call.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.ComponentHostRolesTest.run;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import java.io.*;
import java.nio.file.Files;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import stubs.server.SyncServer;

/** The self-update: version check, download and the installer, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ComponentHostUpdaterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final StateCell<Object> cell = new StateCell<>(new UpdateState());
    private final ComponentHost h = new ComponentHost((byte) 0);
    private SyncServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server choose a free port, which is then built into the base URL.
        server = new SyncServer(0).start();
        var api = new ApiClient((byte) 0);
        api.baseUrl = "http://127.0.0.1:" + server.port();
        api.tags = new HttpClient();
        // The fields must be set before any update call, since the host reads the app, client and
        // state from them.
        h.source = app;
        h.store = api;
        h.cache = cell;
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private UpdateState state() {
        return (UpdateState) cell.getValue();
    }

    @Test
    public void fetchVersion() throws Exception {
        server.publishVersion(3, "1.3", new byte[] {1}, false, 0, "");
        cell.setValue(new UpdateState(null, false, false, 0f, "old"));
        run((s, c) -> h.fetchVersion(c));
        // Version 3 is reported as newer, and the earlier error "old" is cleared.
        assertTrue(state().updateAvailable);
        assertNull(state().error);
        server.publishVersion(2, "1.2", new byte[] {1}, false, 0, "");
        // Version 2 is not reported as an update.
        assertFalse(((UpdateState) run((s, c) -> h.fetchVersion(c))).updateAvailable);
        server.stop();
        var before = state();
        run((s, c) -> h.fetchVersion(c));
        // With the server down the check fails quietly and leaves the very same state object in
        // place.
        assertSame(before, state());
    }

    @Test
    public void downloadUpdate() throws Exception {
        server.publishVersion(3, "1.3", "apk".getBytes(), false, 0, "");
        var v = ((UpdateState) run((s, c) -> h.fetchVersion(c))).latest;
        var old = new File(app.getCacheDir(), "updates/old.apk");
        old.getParentFile().mkdirs();
        old.createNewFile();
        // An upper-case hash still matches, so the comparison ignores case.
        v.sha256 = v.sha256.toUpperCase();
        var file = (File) run((s, c) -> h.downloadUpdate(v.url, v, c));
        // The package is saved as sync-<version>.apk in the updates directory, and other files
        // there are removed.
        assertEquals("apk", new String(Files.readAllBytes(new File(old.getParentFile(), "sync-1.3.apk").toPath())));
        assertFalse(old.exists());
        assertEquals(1f, state().progress, 0f);
        // A missing file gives an IOException whose message carries the HTTP status.
        assertEquals("Download failed (HTTP 404)", assertThrows(IOException.class, () -> run((s, c) -> h.downloadUpdate(v.url + "x", v, c))).getMessage());
        v.sha256 = "00";
        assertThrows(IOException.class, () -> run((s, c) -> h.downloadUpdate(v.url, v, c)));
        // A hash mismatch throws and deletes the downloaded file.
        assertFalse(file.exists());
    }

    @Test
    public void installUpdate() throws Exception {
        run((s, c) -> h.installUpdate(c));
        // With nothing published there is no newer version, so no installer is started.
        assertNull(shadowOf(app).getNextStartedActivity());
        server.publishVersion(3, "1.3", "apk".getBytes(), false, 0, "");
        cell.setValue(new UpdateState());
        run((s, c) -> h.installUpdate(c));
        var intent = shadowOf(app).getNextStartedActivity();
        assertEquals("content://com.galnolia.sync.files/cache/updates/sync-1.3.apk", intent.getData().toString());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        // The installer gets a content URI with read permission and a new task, since it starts
        // from the application context.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.getFlags());
        state().latest.sha256 = "00";
        run((s, c) -> h.installUpdate(c));
        // A hash mismatch becomes this message in state, and the downloading flag is reset.
        assertEquals("Downloaded file failed verification. Try again.", state().error);
        assertFalse(state().downloading);
        // A file outside the cache directory cannot be turned into a content URI, so the launch
        // throws.
        assertThrows(IllegalArgumentException.class, () -> h.launchInstaller(new File(app.getCacheDir() + "x", "a.apk")));
    }

    @Test
    public void progressFromVersionSize() throws Exception {
        server.publishVersion(3, "1.3", "apk".getBytes(), false, 0, "");
        var v = ((UpdateState) run((s, c) -> h.fetchVersion(c))).latest;
        ((ApiClient) h.store).tags = new HttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            var r = chain.proceed(chain.request());
            // The body length -1 hides the size from the response, so progress must use the
            // version's size.
            return r.newBuilder().body(ResponseBody.create(r.body().source(), null, -1)).build();
        }).build());
        v.size = 6L;
        run((s, c) -> h.downloadUpdate(v.url, v, c));
        // 3 bytes read out of a stated size of 6 gives 0.5.
        assertEquals(0.5f, state().progress, 0f);
    }

    @Test
    public void installFailureWithoutMessage() throws Exception {
        server.publishVersion(3, "1.3", "apk".getBytes(), false, 0, "");
        ((ApiClient) h.store).tags = new HttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith(".apk")) {
                // Fails only the package download; the version check still reaches the server.
                throw new IOException();
            }
            return chain.proceed(chain.request());
        }).build());
        run((s, c) -> h.installUpdate(c));
        // An IOException without a message leaves just "Download failed" in state.
        assertEquals("Download failed", state().error);
        assertFalse(state().downloading);
    }
}

/*
 * Drives the lock screen through MainActivity against a SyncServer that holds two users, Ann with
 * PIN 1234 and Ben with 5678. Each test runs AppStart with a script of typed and pressed actions,
 * then searches the printed screens that the run collects. start closes any earlier run first, so
 * a second start reopens the app over the session kept in shared preferences. tearDown resets the
 * static app, call and error state and stops the server, so nothing carries into the next test.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;

import com.galnolia.sync.ui.MainActivity;

import java.util.concurrent.locks.LockSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.SyncServer;

/** The lock screen and the start's prompts, through MainActivity against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private SyncServer server;
    /**
     * Zero until a test copies the running server's port here; serve then restarts the server on
     * that same port, so a kept session's address still reaches it.
     */
    private int port;
    private MainActivity main;

    @Before
    public void serve() throws Exception {
        server = new SyncServer(port).start();
        server.addUser("1234", "Ann");
        server.addUser("5678", "Ben");
    }

    @After
    public void tearDown() throws Exception {
        AppStart.close();
        SessionWork.stop(SessionController.callController());
        SessionController.sessionError.setValue(null);
        server.stop();
    }

    private String start(String actions) throws Exception {
        AppStart.close();
        StringBuilder out = new StringBuilder();
        // The actions string is a semicolon-separated script; out collects every printed screen,
        // and the returned future yields the activity once the script has run.
        main = AppStart.run(server, "http://127.0.0.1:" + server.port(), "", "", null, actions, out).get();
        return out.toString();
    }

    private String press(String button) throws Exception {
        ComposeScreen.press(main, button);
        // Returns the screen as printed once pending work has run.
        return AppStart.settle(main);
    }

    @Test
    public void unlockChecksThePinOnTheKeptSession() throws Exception {
        var session = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0);
        start("type PIN 1234; press Unlock");
        // The session kept after Ann's unlock, captured to show that a wrong PIN and a later right
        // PIN leave it unchanged.
        String kept = session.getAll().toString();
        assertTrue(start("type PIN 5678; press Unlock").contains("Wrong PIN"));
        ComposeScreen.type(main, "PIN", "1234");
        assertTrue(press("Unlock").contains("Call Ben"));
        assertEquals(kept, session.getAll().toString());
        // Restarting the server on the same port drops its sessions while the kept address still
        // answers, so the next unlock reports session_invalid and the one after it signs in again.
        port = server.port();
        server.stop();
        serve();
        assertTrue(start("type PIN 1234; press Unlock").contains("session_invalid"));
        assertTrue(press("Unlock").contains("Call Ben"));
    }

    @Test
    public void useFingerprintIsOfferedWhileASessionIsKept() throws Exception {
        start("type PIN 1234; press Unlock; press Enable fingerprint; fingerprint");
        String out = start("press Use fingerprint; fingerprint; press Sign out");
        // Only the screens after Sign out are checked; once the session is gone, the fingerprint
        // button must not be offered.
        assertFalse(out, out.substring(out.indexOf("--- press Sign")).contains("Use fingerprint"));
    }

    @Test
    public void requiredUpdateIsOfferedOnTheLockScreen() throws Exception {
        // Version 3 is marked as required, so after unlocking the app shows update_required, and
        // Install fetches the one-byte archive up to 100%.
        server.publishVersion(3, "1.3", new byte[] {1}, true, 3, "");
        String out = start("type PIN 1234; press Unlock; press Install");
        assertTrue(out, out.contains("\"update_required\"") && out.contains("package-archive") && out.contains("100%"));
        // The server drops 1.3's download.
        server.publishVersion(4, "1.4", new byte[] {1}, true, 3, "");
        assertTrue(press("Install").contains("Download failed (HTTP 404)"));
    }

    @Test
    public void startAnswersPromptsAndLetsAnEndedCallClose() throws Exception {
        // Ben is offline: the looper waits for the call's end.
        Handler looper = new Handler(Looper.getMainLooper());
        // Polls every 10 ms until a second screen is on the stack, then parks the main looper in
        // 20 ms steps, at most 3000 times or about 60 s, while the call state is still OUTGOING.
        looper.post(new Runnable() {
            public void run() {
                if (AppStart.screens.size() < 2) looper.postDelayed(this, 10);
                else for (int i = 0; i < 3000 && SessionController.callController().callState.getValue()
                        .toString().contains("OUTGOING"); i++) LockSupport.parkNanos(20_000_000);
            }
        });
        String out = start("type PIN 1234; press Unlock; press Enable fingerprint; press Use PIN; press Enable fingerprint;"
                + " fingerprint; press Call Ben; press Notifications; deny; press Notifications; allow; press Notifications");
        // split gives n+1 pieces for n matches, so 3 means the fingerprint prompt with its Use PIN
        // button appeared exactly twice.
        assertEquals(out, 3, out.split("prompt \"Enable fingerprint unlock\" \\[Use PIN]").length);
        assertFalse(out, out.substring(out.indexOf("--- fingerprint")).contains("Enable"));
        // Two permission requests come from the first two Notifications presses; after allow, the
        // third press opens the app's notification settings instead.
        assertEquals(out, 3, out.split("asks android.permission.POST_NOTIFICATIONS").length);
        assertTrue(out, out.contains("APP_NOTIFICATION_SETTINGS"));
    }
}

/*
 * Checks MainActivity under Robolectric: window flags, lifecycle and the conversation extra on
 * launch and on new intents; the message notification cancelled on each resume; the biometric
 * prompt that authenticate wires up; and a full sign-in, conversation and send flow against a
 * SyncServer. launch records every controller so that tearDown closes all activities, including
 * several launched in one test. Later launches in a test see the preferences written by earlier
 * ones, and this is how the fingerprint path is reached.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.galnolia.sync.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricPrompt;
import stubs.server.SyncServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final List<ActivityController<MainActivity>> launched = new ArrayList<>();

    private ActivityController<MainActivity> launch(String conv) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (conv != null) intent.putExtra("conv", conv);
        launched.add(Robolectric.buildActivity(MainActivity.class, intent).setup());
        // Returns the controller just added, already set up through to the resumed state.
        return launched.get(launched.size() - 1);
    }

    @After
    public void tearDown() {
        launched.forEach(ActivityController::close);
    }

    @Test
    public void launchIsSecureComposedAndTakesTheConversationExtra() {
        MainActivity activity = launch("c1").get();
        // FLAG_SECURE must be set, which keeps the window's content out of screenshots and off
        // non-secure displays.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        // After setup the fragment manager must already have its host attached.
        assertNotNull(((HostCallbacks) activity.fragments.value).fragmentManager.host);
        assertEquals("c1", activity.conversation.getValue());
        // An intent without the extra leaves the current conversation alone; one with the extra
        // switches to the new id.
        activity.onNewIntent(new Intent());
        assertEquals("c1", activity.conversation.getValue());
        activity.onNewIntent(new Intent().putExtra("conv", "c2"));
        assertEquals("c2", activity.conversation.getValue());
        MainActivity plain = launch(null).get();
        assertNull(plain.conversation.getValue());
        // With no kept session and no fingerprint setting, the first thing shown is the empty PIN
        // field and there is no fingerprint button.
        assertTrue(ComposeScreen.print(plain), ComposeScreen.print(plain).startsWith("TextField \"\" label=\"PIN\""));
        assertFalse(ComposeScreen.print(plain).contains("Use fingerprint"));
        plain.getSharedPreferences("settings", 0).edit().putBoolean("fingerprint", true).commit();
        // Writing the fingerprint setting and a session string makes the next launch offer Use
        // fingerprint, and a successful prompt then skips the PIN screen.
        plain.getSharedPreferences("session", 0).edit().putString("s", "http://127.0.0.1/ sid=1").commit();
        MainActivity fingerprint = launch(null).get();
        ComposeScreen.press(fingerprint, "Use fingerprint");
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(fingerprint.getMainLooper()).idle();
        assertFalse(ComposeScreen.print(fingerprint).contains("PIN"));
    }

    @Test
    public void resumeCancelsTheMessageNotificationEveryTime() {
        ActivityController<MainActivity> controller = launch(null);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("m", "m", NotificationManager.IMPORTANCE_DEFAULT));
        // Runs twice to show the cancel happens on every resume, not just the first; only id 2 is
        // cancelled and id 3 stays.
        for (int i = 0; i < 2; i++) {
            manager.notify(2, new Notification.Builder(controller.get(), "m").setSmallIcon(android.R.drawable.star_on).build());
            manager.notify(3, new Notification.Builder(controller.get(), "m").setSmallIcon(android.R.drawable.star_on).build());
            controller.pause().resume();
            assertNull(shadowOf(manager).getNotification(2));
            assertNotNull(shadowOf(manager).getNotification(3));
        }
    }

    @Test
    public void authenticateRunsTheHandlersAndReusesItsParts() {
        ActivityController<MainActivity> controller = launch(null);
        MainActivity activity = controller.get();
        List<String> seen = new ArrayList<>();
        ClickHandler ok = () -> seen.add("ok");
        ClickHandler no = () -> seen.add("no");
        // The ok handler runs on success, and the no handler runs on the negative button or on an
        // error.
        activity.authenticate("Unlock", ok, no);
        // Fetches the same BiometricViewModel the prompt uses, so its parts can be compared across
        // calls.
        BiometricViewModel vm = (BiometricViewModel) new SessionManager(activity).get(ViewModelClassRef.of(BiometricViewModel.class));
        assertEquals("Unlock", ShadowBiometricPrompt.getCurrentPrompt().getTitle());
        assertEquals("Use PIN", ShadowBiometricPrompt.getCurrentPrompt().getNegativeButtonText());
        assertEquals(15, ShadowBiometricPrompt.getCurrentPrompt().getAllowedAuthenticators());
        assertFalse(ShadowBiometricPrompt.getCurrentPrompt().isConfirmationRequired());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // Results are posted to the main looper, so it is idled before seen is checked.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(List.of("ok"), seen);

        // Captures the fragment and the view model's listener, callback and cancellation signal,
        // so the second call can be shown to reuse each of them rather than create new ones.
        FragmentManager fm = ((HostCallbacks) activity.fragments.value).fragmentManager;
        BaseFragment fragment = fm.findFragmentByTag("androidx.biometric.BiometricFragment");
        Object button = vm.negativeButtonListener, callback = vm.authenticationCallbackProvider.callback;
        Object signal = vm.cancellationSignalProvider.signal;
        activity.authenticate("Again", ok, no);
        assertSame(fragment, fm.findFragmentByTag("androidx.biometric.BiometricFragment"));
        assertSame(vm, ((BiometricFragment) fragment).viewModel);
        assertSame(button, vm.negativeButtonListener);
        assertSame(callback, vm.authenticationCallbackProvider.callback);
        assertSame(signal, vm.cancellationSignalProvider.signal);
        // An error result also routes to the no handler.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "Too many attempts");
        shadowOf(activity.getMainLooper()).idle();
        activity.authenticate("Third", ok, no);
        // Invoking the negative button listener directly is the Use PIN choice, which gives the
        // second "no".
        vm.negativeButtonListener.onClick(null, 0);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(List.of("ok", "no", "no"), seen);

        // An empty title is refused with IllegalArgumentException, and neither handler runs.
        assertThrows(IllegalArgumentException.class, () -> activity.authenticate("", ok, no));
        // Once the activity is stopped and its state saved, authenticate shows no prompt and calls
        // neither handler, so seen keeps its three entries.
        controller.pause().stop().saveInstanceState(new Bundle());
        ShadowBiometricPrompt.reset();
        activity.authenticate("Saved", ok, no);
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
        assertEquals(3, seen.size());
    }

    @Test
    public void startSignsInOpensAConversationAndShowsItsMessages() throws Exception {
        SyncServer server = new SyncServer(0).start();
        MainActivity activity = null;
        try {
            StringBuilder out = new StringBuilder();
            // The server starts with Ann under PIN 1234 and a conversation named General; the
            // script tries a wrong PIN before Ann's.
            activity = AppStart.run(server, "http://127.0.0.1:" + server.port(), "1234:Ann", "General", null,
                    "type PIN 0000; press Unlock; type PIN 1234; press Unlock", out).get();
            assertTrue(out.toString(), out.toString().contains("--- press Unlock\nTextField \"0000\" label=\"PIN\"\nButton\n  Text \"Unlock\"\nText \"Wrong PIN\"\n"));
            assertTrue(out.toString(), out.toString().endsWith("--- press Unlock\nButton\n  Text \"General\"\nText \"just now\"\nTextField \"\" label=\"Title\"\n"
                    + "Button\n  Text \"New conversation\"\nButton\n  Text \"Enable fingerprint\"\n"
                    + "Button\n  Text \"Notifications\"\nButton\n  Text \"Map\"\nButton\n  Text \"Sign out\"\n\n--- the server holds\n[]\n"));
            // The conversation id is read from the first output line, between the first ": " and
            // that line's newline.
            String conv = out.substring(out.indexOf(": ") + 2, out.indexOf("\n"));
            Database db = SessionController.database();
            // Each row is id, seq, body and state; only m4 gets createdAt 1 and state 2. The
            // expected list places the seq 1 and seq 2 rows before the seq 0 rows and shows m4 as
            // not sent.
            for (String[] row : new String[][] {{"m1", "0", "later", "1"}, {"m2", "2", "second", "1"}, {"m3", "1", "first", "1"}, {"m4", "0", "again", "2"}}) {
                Statement insert = db.prepare("INSERT INTO messages (id, conv, seq, sender, type, body, createdAt, state) VALUES (?, ?, ?, 1, 'text', ?, ?, ?)");
                insert.bindText(1, row[0]);
                insert.bindText(2, conv);
                insert.bindLong(3, Long.parseLong(row[1]));
                insert.bindText(4, row[2]);
                insert.bindLong(5, row[0].equals("m4") ? 1 : 0);
                insert.bindLong(6, Long.parseLong(row[3]));
                insert.step();
                insert.close();
            }
            ComposeScreen.press(activity, "General");
            assertEquals(conv, activity.conversation.getValue());
            // Every message line is followed by the text that formatTimestamp(0) gives.
            String time = "\nText \"" + ComposeHelpers.formatTimestamp(0) + "\"\n";
            assertEquals("Text \"General\"\nButton\n  Text \"first\"" + time + "Button\n  Text \"second\"" + time
                    + "Button\n  Text \"later\"" + time + "Button\n  Text \"again (not sent)\"" + time
                    + "TextField \"\" label=\"Message\"\nButton\n  Text \"Send\"\nButton\n  Text \"Photo\"\n", AppStart.settle(activity));
            // The padded text reaches the server trimmed to "hello".
            ComposeScreen.type(activity, "Message", " hello ");
            ComposeScreen.press(activity, "Send");
            // Settles up to five times, waiting for the send to reach the server.
            for (int i = 0; i < 5 && server.messages().isEmpty(); i++) AppStart.settle(activity);
            assertEquals("hello", server.messages().get(0).get("body").getAsString());
            assertTrue(AppStart.settle(activity).contains("Text \"hello\"\n"));
            // A tap on the failed message sends it again.
            ComposeScreen.press(activity, "again (not sent)");
            for (int i = 0; i < 5 && server.messages().size() < 2; i++) AppStart.settle(activity);
            assertEquals("again", server.messages().get(1).get("body").getAsString());
            assertTrue(AppStart.settle(activity).contains("Text \"again\"\n"));
        } finally {
            // Closing the app, the realtime connection and the server in finally keeps a failed
            // check from leaving them running into other tests.
            AppStart.close();
            SessionController.realtime().close();
            server.stop();
        }
    }
}

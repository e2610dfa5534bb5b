/*
 * Drives the signed-in root screen of MainActivity against a SyncServer: incoming and outgoing
 * calls, fingerprint unlock, sign-out, update offers, notifications, photo viewing and stored
 * conversations. setUp registers Ann, Ben and Cy, logs Ben in over plain HTTP and connects his
 * realtime client, whose frames are queued as raw JSON text. Tests start the app through AppStart
 * with an action script and keep the ActivityController in main, so they can pause, resume or
 * deliver intents. restart re-initialises SessionController as a new process would, and tearDown
 * closes every screen before the server stops.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.SessionWork.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricPrompt;

import com.galnolia.sync.calls.CallActivity;
import com.galnolia.sync.calls.CallService;
import com.galnolia.sync.ui.MainActivity;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricPrompt;
import com.google.gson.JsonParser;
import stubs.server.SyncServer;

/** The signed-in root screen's jobs, through MainActivity against the server stand-in: Ann is the app, Ben a second client. */
@RunWith(RobolectricTestRunner.class)
public class RootScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Ben's frames in arrival order. heard consumes them, dropping those it skips.
     */
    private final BlockingQueue<String> ben = new LinkedBlockingQueue<>();
    private SyncServer server;
    private String base;
    private OkHttpClient benHttp;
    private RealtimeSyncClient benClient;
    /**
     * Set by start to the controller of the latest run, for lifecycle steps such as pause,
     * newIntent and resume.
     */
    private ActivityController<MainActivity> main;
    private long annId;
    private long benId;

    @Before
    public void setUp() throws Exception {
        server = new SyncServer(0).start();
        base = "http://127.0.0.1:" + server.port();
        annId = server.addUser("1234", "Ann");
        benId = server.addUser("5678", "Ben");
        // Cy is registered but never connects.
        server.addUser("9999", "Cy");
        benHttp = new HttpClient().client;
        // The JSON is written with escaped double quotes, because post sends it unchanged.
        post("/api/login", "{\"pin\":\"5678\",\"deviceId\":\"b1\",\"deviceName\":\"B\",\"platform\":\"android\"}");
        benClient = new RealtimeSyncClient(benHttp, base);
        benClient.addListener((type, frame) -> ben.add(frame.toString()));
        benClient.connect();
        await(() -> server.online(benId) > 0);
    }

    @After
    public void tearDown() throws Exception {
        AppStart.close();
        SessionWork.stop(SessionController.callController());
        benClient.close();
        server.stop();
    }

    /** Opens an activity of the app, closed with the start's screens. */
    private static Activity open(Class<? extends Activity> type, Intent intent) {
        // setup() takes the activity through create, start and resume before the last added entry
        // is returned.
        AppStart.screens.add(Robolectric.buildActivity(type, intent).setup());
        return AppStart.screens.get(AppStart.screens.size() - 1).get();
    }

    private MainActivity start(String actions, StringBuilder out) throws Exception {
        // The controller is kept in main. The returned activity is only its current instance.
        main = AppStart.run(server, base, "", "", null, actions, out);
        return main.get();
    }

    /** Ben's HTTP call; the answer's body. */
    private String post(String path, String json) throws Exception {
        try (okhttp3.Response response = benHttp.newCall(new Request.Builder().url(base + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build()).execute()) {
            // The body is read as a string, and the response is closed by try-with-resources.
            return response.body().string();
        }
    }

    /** A conversation of everyone, made by Ben; its id. */
    private String conversation() throws Exception {
        // The conversation id is read from the JSON answer.
        return JsonParser.parseString(post("/api/conversations", "{\"title\":\"General\",\"type\":\"group\"}"))
                .getAsJsonObject().get("id").getAsString();
    }

    private static ConversationRow stored(String conv) {
        QueryTask query = new QueryTask((byte) 5);
        query.argument = conv;
        // Kind 5 looks up one row in the app's database and returns null when the row is missing.
        return (ConversationRow) query.invoke(SessionController.database());
    }

    private String heard(String type) throws InterruptedException {
        String frame;
        do {
            // Skips frames of other types until one whose t matches arrives. The loop returns null
            // if 60 s pass with no frame at all, and skipped frames are gone for later calls.
            frame = ben.poll(60, TimeUnit.SECONDS);
        } while (frame != null && !frame.contains("\"t\":\"" + type + "\""));
        return frame;
    }

    private static void send(RealtimeSyncClient client, String json) {
        client.send(JsonValue.of(kotlinx.serialization.json.Json.Default.parseToJsonElement(json.replace('\'', '"'))));
    }

    private static CallUiState call() {
        // The app's current call state, read from the shared call controller.
        return (CallUiState) SessionController.callController().callState.getValue();
    }

    @Test
    public void incomingCallAfterUnlockRingsAndIsAnsweredOnTheCallScreen() throws Exception {
        start("type PIN 1234; press Unlock", new StringBuilder());
        await(() -> server.online(annId) > 0);
        send(benClient, "{'t':'call_start','callId':'k1','to':'" + annId + "','video':'false'}");
        // The incoming call starts a service, and the state is INCOMING once that service appears.
        await(() -> shadowOf(app).peekNextStartedService() != null);
        assertEquals(CallState.INCOMING, call().state);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(CallService.class.getName(), service.getComponent().getClassName());
        // Runs CallService with the intent the app started. Its foreground notification's
        // full-screen intent is the intent that opens the call screen.
        CallService ringing = Robolectric.buildService(CallService.class, service).create().startCommand(0, 1).get();
        Intent opens = shadowOf(shadowOf(ringing).getLastForegroundNotification().fullScreenIntent).getSavedIntent();
        Activity screen = open(CallActivity.class, opens);
        // Answer must send call_accepted to Ben. The offer and candidate then bring the call to
        // ACTIVE, and the app replies with an answer signal.
        ComposeScreen.press(screen, "Answer");
        assertNotNull(heard("call_accepted"));
        String signal = "{'t':'call_signal','callId':'k1','data':{'type':";
        send(benClient, signal + "'offer','sdp':'v=0 offer'}}");
        send(benClient, signal + "'ice','candidate':'candidate:9','sdpMLineIndex':'0'}}");
        await(() -> call().state == CallState.ACTIVE);
        assertTrue(heard("call_signal").contains("answer"));
        // Hanging up must send call_ended with reason ended and leave the state ENDED.
        ComposeScreen.press(screen, "Hang up");
        assertTrue(heard("call_ended").contains("\"reason\":\"ended\""));
        assertEquals(CallState.ENDED, call().state);
    }

    @Test
    public void contactsAreCalledFromTheSignedInScreen() throws Exception {
        StringBuilder out = new StringBuilder();
        MainActivity main = start("type PIN 1234; press Unlock; press Call Cy", out);
        // Cy is not connected: the call screen shows the server's answer.
        assertTrue(out.toString(), out.toString().contains("Button\n  Text \"Call Ben\"\nButton\n  Text \"Video call Ben\"\n"));
        assertTrue(out.toString(), out.toString().contains("--- CallActivity\n") && out.toString().contains("Text \"Not available\""));
        // Waits for the failed call to Cy to end before Ben is called.
        await(() -> call().state == CallState.ENDED);
        ComposeScreen.press(main, "Video call Ben");
        // Robolectric records started activities without launching them, so the test checks the
        // extras and opens CallActivity itself.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(benId + " Ben true", started.getLongExtra(CallActivity.EXTRA_PEER_ID, 0) + " "
                + started.getStringExtra(CallActivity.EXTRA_PEER_NAME) + " " + started.getBooleanExtra(CallActivity.EXTRA_VIDEO, false));
        String placed = ComposeScreen.print(open(CallActivity.class, started));
        assertTrue(placed, placed.contains("Text \"Video calling\u2026\""));
        // Ben must receive call_incoming from Ann, with video sent as the string true.
        assertTrue(heard("call_incoming").contains("\"from\":\"" + annId + "\",\"fromName\":\"Ann\",\"video\":\"true\""));
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, 0);
    }

    /** The app's process starts again: its parts are made anew at the next start, from what its storage keeps. */
    private void restart() {
        // The wrapper returns itself as the application context, so init gets a new context object
        // over the same app storage.
        SessionController.init(new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        });
    }

    @Test
    public void enableFingerprintTurnsTheSettingOnOnlyOnSuccess() throws Exception {
        MainActivity main = start("type PIN 1234; press Unlock; press Enable fingerprint", new StringBuilder());
        // The prompt's title shows that the enable flow asks for a fingerprint.
        assertEquals("Enable fingerprint unlock", ShadowBiometricPrompt.getCurrentPrompt().getTitle());
        // A cancelled prompt must leave the button in place and the setting off. Only the
        // successful second attempt saves fingerprint true and hides the button.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Use PIN");
        assertTrue(AppStart.settle(main).contains("Enable fingerprint"));
        assertFalse(prefs("settings").getBoolean("fingerprint", false));
        ComposeScreen.press(main, "Enable fingerprint");
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertFalse(AppStart.settle(main).contains("Enable fingerprint"));
        assertTrue(prefs("settings").getBoolean("fingerprint", false));
    }

    @Test
    public void fingerprintSignsInOnTheSessionKeptAcrossARestartUntilTheServerForgetsIt() throws Exception {
        start("type PIN 1234; press Unlock", new StringBuilder());
        // The setting is written directly, so the next start after restart offers Use fingerprint
        // on the lock screen.
        prefs("settings").edit().putBoolean("fingerprint", true).commit();
        restart();
        MainActivity main = start("press Use fingerprint", new StringBuilder());
        // Cancelling must keep the lock screen. Success then signs in on the kept session without
        // a PIN.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_CANCELED, "Cancelled");
        assertTrue(AppStart.settle(main).contains("Text \"Unlock\""));
        ComposeScreen.press(main, "Use fingerprint");
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue(AppStart.settle(main).contains("Text \"Call Ben\""));
        await(() -> server.online(annId) > 0);

        // The server starts again without the session: the lock screen shows the session error.
        int port = server.port();
        // The new server binds the same port, so the app's saved address still works, but it holds
        // no sessions. Only Ann is added again.
        server.stop();
        server = new SyncServer(port).start();
        server.addUser("1234", "Ann");
        restart();
        main = start("press Use fingerprint", new StringBuilder());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        String locked = AppStart.settle(main);
        // Signing in on the forgotten session must return to the lock screen, which shows the
        // server's session_invalid error.
        assertTrue(locked, locked.contains("Text \"Unlock\"\n") && locked.contains("Text \"session_invalid\""));
        // The same error is kept in SessionController.lastError.
        assertEquals("session_invalid", SessionController.lastError);
    }

    @Test
    public void signOutDropsTheSessionAndShowsTheLockScreen() throws Exception {
        MainActivity main = start("type PIN 1234; press Unlock", new StringBuilder());
        await(() -> server.online(annId) > 0);
        // The session preferences hold values while signed in. Sign-out must empty them,
        // disconnect realtime and let the server see Ann go offline.
        assertFalse(prefs("session").getAll().isEmpty());
        ComposeScreen.press(main, "Sign out");
        assertTrue(AppStart.settle(main).startsWith("TextField \"\" label=\"PIN\""));
        assertFalse(SessionController.realtime().isConnected());
        assertTrue(prefs("session").getAll().isEmpty());
        await(() -> server.online(annId) == 0);
    }

    @Test
    public void newerVersionIsOfferedInstalledOrPutOffUntilTheNextStart() throws Exception {
        // Publishes version 3 with a three-byte package. The scripted Install press must open it
        // as a package through the app's file provider, as recorded in the printed output.
        server.publishVersion(3, "1.3", new byte[] {1, 2, 3}, false, 0, "");
        StringBuilder out = new StringBuilder();
        MainActivity screen = start("type PIN 1234; press Unlock; press Install", out);
        assertTrue(out.toString(), out.toString().contains("--- opens Intent { act=android.intent.action.VIEW"
                + " dat=content://com.galnolia.sync.files/... typ=application/vnd.android.package-archive flg=0x10000001 }"));
        // The download progress must reach 100%.
        assertTrue(AppStart.settle(screen).contains("Text \"100%\""));
        // Later must hide the offer on this screen.
        ComposeScreen.press(screen, "Later");
        assertFalse(AppStart.settle(screen).contains("Install"));
    }

    @Test
    public void messageFromElsewhereIsNotifiedWhileTheScreenIsAwayAndItsTapOpensTheConversation() throws Exception {
        String conv = conversation();
        start("type PIN 1234; press Unlock", new StringBuilder());
        await(() -> server.online(annId) > 0);
        // Pausing sends the screen to the background, so the incoming message must be notified on
        // the messages channel with id 2.
        main.pause();
        send(benClient, "{'t':'send','id':'m1','conv':'" + conv + "','type':'text','body':'hi Ann'}");
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        await(() -> shadowOf(manager).getNotification(2) != null);
        Notification notification = shadowOf(manager).getNotification(2);
        assertEquals("messages hi Ann", notification.getChannelId() + " " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        // Delivering the notification's own intent and resuming must open its conversation and
        // cancel the notification.
        main.newIntent(shadowOf(notification.contentIntent).getSavedIntent()).resume();
        assertEquals(conv, main.get().conversation.getValue());
        assertNull(shadowOf(manager).getNotification(2));
        // In front, a message is not notified.
        send(benClient, "{'t':'send','id':'m2','conv':'" + conv + "','type':'text','body':'again'}");
        // Waiting until the second message shows ensures that it was handled before the null check
        // that follows.
        await(() -> AppStart.settle(main.get()).contains("Text \"again\""));
        assertNull(shadowOf(manager).getNotification(2));
    }

    @Test
    public void notificationsAsksThePermissionThenOpensTheSettings() throws Exception {
        MainActivity screen = start("type PIN 1234; press Unlock; press Notifications", new StringBuilder());
        // The first press must ask for POST_NOTIFICATIONS. Once the permission is granted, the
        // second press must open the app's notification settings instead.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0});
        ComposeScreen.press(screen, "Notifications");
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void photoTapOpensTheDownloadedPhotoThroughTheFileProvider() throws Exception {
        String conv = conversation();
        // The same three-byte file is uploaded as both photo and thumbnail. The copy later found
        // in cache/media must hold these bytes.
        File full = new File(app.getCacheDir(), "full.jpg");
        java.nio.file.Files.write(full.toPath(), new byte[] {7, 7, 7});
        start("type PIN 1234; press Unlock; press General", new StringBuilder());
        Object media = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (s, c) -> SessionController.api().uploadMedia(conv, full, full, c));
        send(benClient, "{'t':'send','id':'p1','conv':'" + conv + "','type':'photo','body':'beach','mediaId':'" + media + "'}");
        await(() -> AppStart.settle(main.get()).contains("Text \"beach\""));
        // Tapping the captioned photo must download it to cache/media as the media id with .jpg,
        // then start a VIEW intent for image/jpeg through the file provider with read permission
        // granted.
        ComposeScreen.press(main.get(), "beach");
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " image/jpeg " + Intent.FLAG_GRANT_READ_URI_PERMISSION,
                view.getAction() + " " + view.getType() + " " + (view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION));
        assertEquals("content://com.galnolia.sync.files/cache/media/" + media + ".jpg", view.getDataString());
        assertArrayEquals(new byte[] {7, 7, 7}, java.nio.file.Files.readAllBytes(new File(app.getCacheDir(), "media/" + media + ".jpg").toPath()));
    }

    @Test
    public void listedConversationsAreStoredKeepingTheirSeqs() throws Exception {
        String conv = conversation();
        MainActivity screen = start("type PIN 1234; press Unlock", new StringBuilder());
        // Listing the conversations after sign-in must store General as a group row whose members
        // JSON includes Ben's name.
        assertEquals("group General", stored(conv).kind + " " + stored(conv).title);
        assertTrue(stored(conv).membersJson, stored(conv).membersJson.contains("\"Ben\""));
        send(benClient, "{'t':'send','id':'m1','conv':'" + conv + "','type':'text','body':'hi'}");
        // Ben's message must raise the stored lastSeq to 1.
        await(() -> stored(conv).lastSeq == 1);
        // After signing out and back in, the conversation is listed again, and the stored lastSeq
        // must stay 1 rather than being reset.
        ComposeScreen.press(screen, "Sign out");
        AppStart.settle(screen);
        ComposeScreen.type(screen, "PIN", "1234");
        ComposeScreen.press(screen, "Unlock");
        assertTrue(AppStart.settle(screen).contains("Text \"General\""));
        assertEquals(1, stored(conv).lastSeq);
    }
}

/*
 * Drives the app end to end from system properties: start reads them and hands them to run, which
 * seeds users, conversations, positions, pins and optional versions on the SyncServer, signs the
 * setup session out, launches MainActivity and applies each action to the topmost activity in the
 * static screens list. show, called after every action, settles and prints each screen and grows
 * or shrinks that list as activities start and finish; settle decides when background work is over
 * by polling threads and the messages table. close must follow a run so the controllers go before
 * the server stops.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.galnolia.sync.ui.MainActivity;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.util.ReflectionHelpers;
import stubs.server.SyncServer;

/**
 * The app's start (README, "Start"): starts the server stand-in on the port of -Dserver (default
 * http://127.0.0.1:8080) with the -Dusers (PIN:NAME,...) and the -Dconversations (titles, made by
 * the first user) and -Dversion as the latest app version when given, points the app's "server"
 * setting at it, launches MainActivity in Robolectric
 * (with -Dconv as its "conv" extra when given) and runs -Dactions, separated by ';': "type LABEL
 * TEXT", "press TEXT" or "back", on the screen on top. The screen is printed at the start and after each
 * action, with each activity the app started (launched here, closed once it finishes), and at the
 * end the messages the server holds. Not part of
 * the normal test run: mvn -q test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /** The screens of the last run, the app's first; close() destroys them. */
    static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Test
    public void start() throws Exception {
        String address = System.getProperty("server", "http://127.0.0.1:8080");
        // Only the port of the address is used to start the server; the app is pointed at the full
        // address later.
        SyncServer server = new SyncServer(URI.create(address).getPort()).start();
        String version = System.getProperty("version");
        if (version != null) {
            server.publishVersion(Long.parseLong(version), version, new byte[] {1, 2, 3}, false, 0, "");
        }
        // The finally block destroys the screens before stopping the server, even when an action
        // throws.
        try {
            run(server, address, System.getProperty("users", "1234:Ann,5678:Ben"),
                    System.getProperty("conversations", "General"), System.getProperty("conv"),
                    System.getProperty("actions", ""), new StringBuilder());
        } finally {
            close();
            server.stop();
        }
    }

    /** Sets the server up, launches the app and runs the actions; what is printed is also appended to out. */
    static ActivityController<MainActivity> run(SyncServer server, String address, String users, String conversations, String conv,
            String actions, StringBuilder out) throws Exception {
        String firstPin = null;
        // Insertion order is kept so places can take the first user's id as the map's first value;
        // a repeated name keeps the later id.
        java.util.Map<String, Long> ids = new java.util.LinkedHashMap<>();
        for (String user : users.split(",")) {
            if (user.isEmpty()) continue;
            // The limit of 2 keeps further colons in the name: "12:A:B" gives PIN 12 and name
            // "A:B"; each entry needs at least one colon.
            String[] pinName = user.split(":", 2);
            ids.put(pinName[1], server.addUser(pinName[0], pinName[1]));
            if (firstPin == null) firstPin = pinName[0];
        }
        Context context = RuntimeEnvironment.getApplication();
        // commit finishes the write before returning, so the address is stored when
        // SessionController.init runs next.
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("server", address).commit();
        SessionController.init(context);
        String firstConv = null;
        // With no conversations there is no setup login, firstConv stays null and places adds no
        // pins.
        if (!conversations.isEmpty()) {
            ApiClient api = SessionController.api();
            String pin = firstPin;
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> api.login(pin, "start", "android", c));
            for (String title : conversations.split(",")) {
                Object made = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (s, c) -> api.createConversation(title, "group", c));
                print(out, "Conversation \"" + title + "\": " + ((com.galnolia.sync.data.ConversationDto) made).getId());
                if (firstConv == null) firstConv = ((com.galnolia.sync.data.ConversationDto) made).getId();
            }
            // The setup session is logged out before MainActivity launches.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> api.logout(c));
        }
        places(server, ids, firstConv);
        String min = System.getProperty("minVersion");
        // -DminVersion publishes a version whose code is -Dversion when given, else the minimum
        // itself, with the minimum as its name and last argument; -DminVersion=3 alone publishes
        // code 3.
        if (min != null) server.publishVersion(Long.parseLong(System.getProperty("version", min)), min, new byte[] {1, 2, 3}, false, Long.parseLong(min), "");
        Intent intent = new Intent(context, MainActivity.class);
        if (conv != null) intent.putExtra("conv", conv);
        // The user allows the microphone and the camera when the call screen asks.
        shadowOf((android.app.Application) context).grantPermissions(
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = main.get();
        // screens is static, so entries from an earlier run are dropped and the app's screen
        // always sits at index 0.
        screens.clear();
        screens.add(main);
        print(out, "--- start\n" + show(server));
        for (String action : actions.split(";")) {
            action = action.trim();
            if (action.isEmpty()) continue;
            // When a call has ended while another screen is open, the looper is advanced by the
            // time the ended state is shown, and show then closes any screen that finished; its
            // text is discarded.
            if (screens.size() > 1 && ((CallUiState) SessionController.callController().callState.getValue()).state == CallState.ENDED) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CallEndedEffect.END_SHOWN_MS));
                show(server);
            }
            // The limit of 3 keeps spaces in the text: "type Name hello world" gives label Name
            // and text "hello world".
            String[] words = action.split(" ", 3);
            Activity top = screens.get(screens.size() - 1).get();
            // The biometric prompt is checked before the general press case, so pressing its
            // negative button text goes to the prompt rather than the screen.
            var prompt = ShadowBiometricPrompt.getCurrentPrompt();
            if (action.equals("fingerprint")) {
                ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            } else if (prompt != null && action.equals("press " + prompt.getNegativeButtonText())) {
                // The prompt is reset first, then the negative button's listener is taken by
                // reflection from the prompt and invoked as a click on BUTTON_NEGATIVE.
                ShadowBiometricPrompt.reset();
                ((DialogInterface.OnClickListener) ReflectionHelpers.getField(ReflectionHelpers.getField(prompt, "mNegativeButtonInfo"),
                        "listener")).onClick(null, DialogInterface.BUTTON_NEGATIVE);
            } else if (action.equals("allow") || action.equals("deny")) {
                answer(top, action.equals("allow"));
            } else if (words[0].equals("type")) {
                ComposeScreen.type(top, words[1], words.length > 2 ? words[2] : "");
            } else if (words[0].equals("back")) {
                top.onBackPressed();
            } else if (words[0].equals("press")) {
                // The whole rest of the action is the text to press, so it may contain spaces.
                ComposeScreen.press(top, action.substring("press ".length()));
            } else if (words[0].equals("photo")) {
                camera(top, action.substring("photo ".length()));
            } else {
                throw new IllegalArgumentException("Unknown action: " + action);
            }
            print(out, "--- " + action + "\n" + show(server));
        }
        // A send still under way reaches the server within a few runs of the looper.
        for (int i = 0; i < 5 && server.messages().isEmpty(); i++) settle(activity);
        print(out, "--- the server holds\n" + server.messages());
        return main;
    }

    /**
     * Settles the screens, launches the activity that one of them started and closes the finished
     * ones; prints the app's screen, then each started one under its name (another app's, as the
     * intent that opens it).
     */
    private static String show(SyncServer server) throws Exception {
        StringBuilder text = new StringBuilder();
        // An index loop is used because the list changes during the pass: removal steps i back,
        // and a screen appended here is visited later in the same pass.
        for (int i = 0; i < screens.size(); i++) {
            Activity screen = screens.get(i).get();
            String shown = settle(screen);
            // The app's first screen at index 0 is never removed, even when finishing.
            if (i > 0 && screen.isFinishing()) {
                screens.remove(i--).pause().stop().destroy();
                continue;
            }
            text.append(i == 0 ? "" : "--- " + screen.getClass().getSimpleName() + "\n").append(shown);
            // Each call takes the next started intent from the screen's shadow, so an intent is
            // reported or launched only once.
            Intent started = shadowOf(screen).getNextStartedActivity();
            // An intent with no component goes to another app: it is printed instead of launched,
            // with any permissions it asks for.
            if (started != null && started.getComponent() == null) {
                text.append("--- opens ").append(started).append('\n');
                String[] asked = started.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                if (asked != null) text.append("--- asks " + String.join(", ", asked) + "\n");
            } else if (started != null) {
                // An explicit intent is launched in Robolectric and appended to screens, then
                // answered waits for any call it placed.
                screens.add(Robolectric.buildActivity(
                        Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup());
                answered(server);
            }
        }
        var prompt = ShadowBiometricPrompt.getCurrentPrompt();
        // A pending biometric prompt is printed with its title and negative button text, the text
        // a press action names.
        if (prompt != null) text.append("--- biometric prompt \"" + prompt.getTitle() + "\" [" + prompt.getNegativeButtonText() + "]\n");
        return text.toString();
    }

    /**
     * Waits for the server's answer to a call the app has just placed, which comes when nobody it
     * calls is connected ("unavailable"), over the realtime channel (SessionWork.await, whose 60 s
     * guard fails a run that never gets it).
     */
    private static void answered(SyncServer server) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        SessionWork.await(() -> {
            CallUiState call = (CallUiState) SessionController.callController().callState.getValue();
            // The wait ends once the call leaves the outgoing state, or at once if the peer
            // already has a connection.
            return call.state != CallState.OUTGOING || server.online(call.peerId) > 0;
        });
    }

    /**
     * -Dpositions (NAME:LAT:LNG,...) as the people's last positions and -Dpins (LAT:LNG,...) as photos
     * the first user pinned in the first conversation.
     */
    private static void places(SyncServer server, java.util.Map<String, Long> ids, String conv) {
        for (String position : System.getProperty("positions", "").split(",")) {
            if (position.isEmpty()) continue;
            String[] p = position.split(":");
            server.recordPosition(ids.get(p[0]), Double.parseDouble(p[1]), Double.parseDouble(p[2]), 0, System.currentTimeMillis());
        }
        String[] pins = System.getProperty("pins", "").split(",");
        for (int i = 0; i < pins.length; i++) {
            if (pins[i].isEmpty() || conv == null) continue;
            String[] p = pins[i].split(":");
            // Pin number i uses "pin" + i as both its id and its media id, sent by the first user
            // in ids.
            server.addPhotoPin("pin" + i, conv, ids.values().iterator().next(), "pin" + i, Double.parseDouble(p[0]),
                    Double.parseDouble(p[1]), System.currentTimeMillis());
        }
    }

    /** The camera app: file copied to the open capture request's output, answered OK (null: cancelled). */
    static void camera(Activity top, String file) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked;
        // Started-for-result intents are consumed until the image capture request, so any earlier
        // ones are dropped.
        do asked = shadowOf(top).getNextStartedActivityForResult();
        while (!android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.intent.getAction()));
        // As on a device, no image gives no bitmap.
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false);
        // With a file, its bytes are copied to the EXTRA_OUTPUT uri through the content resolver,
        // and the stream closes before the result is sent.
        if (file != null) {
            try (java.io.OutputStream out = top.getContentResolver().openOutputStream(
                    asked.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, android.net.Uri.class))) {
                java.nio.file.Files.copy(java.nio.file.Path.of(file), out);
            }
        }
        shadowOf(top).receiveResult(asked.intent, file != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    }

    /** Answers the screen's last permission request as the permission controller would. */
    private static void answer(Activity screen, boolean allow) {
        var asked = shadowOf(screen).getLastRequestedPermission();
        // A new int array is all zeros, which is PERMISSION_GRANTED, so allow needs no fill.
        int[] results = new int[asked.requestedPermissions.length];
        if (!allow) java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // The result is dispatched under the who string of permission requests, carrying the
        // requested names and their results as extras.
        shadowOf(screen).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    static void close() {
        screens.forEach(ActivityController::close);
        screens.clear();
    }

    private static void print(StringBuilder out, String text) {
        System.out.println(text);
        out.append(text).append('\n');
    }

    /** Runs the main looper until the screen has stayed the same for a while (its network work done). */
    static String settle(Activity activity) throws InterruptedException {
        // Network work is under way while a thread runs ContentHolder's background call (or is starting,
        // with at most Thread.run on its stack) or a message waits for the server's answer (state 0).
        // The screen is stable once it stays the same, with none under way, for 600 ms of the looper's
        // clock (past the messages' 500 ms refresh); the 60 s bound only ends a run that never settles.
        String last = null;
        long guard = System.nanoTime() + 60_000_000_000L;
        for (int stable = 0; stable < 6 && System.nanoTime() < guard; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            String screen = ComposeScreen.print(activity);
            // A thread counts when it is not this one and its group has a parent, which leaves out
            // the top-level system group, and it either has fewer than two stack frames or has a
            // ContentHolder frame.
            boolean working = Thread.getAllStackTraces().entrySet().stream().anyMatch(t -> t.getKey() != Thread.currentThread()
                    && t.getKey().getThreadGroup() != null && t.getKey().getThreadGroup().getParent() != null
                    && (t.getValue().length < 2 || java.util.Arrays.stream(t.getValue())
                            .anyMatch(f -> f.getClassName().equals(ContentHolder.class.getName()))));
            // The query runs on every pass; step() is true when at least one unsent row exists,
            // and the statement is closed each time.
            Statement unsent = SessionController.database().prepare("SELECT id FROM messages WHERE state = 0");
            working |= unsent.step();
            unsent.close();
            // Sleeping 20 ms of real time lets background threads run before the next check.
            if (working) Thread.sleep(20);
            // Any work or any change in the printed screen resets the count to 0.
            stable = !working && screen.equals(last) ? stable + 1 : 0;
            last = screen;
        }
        return last;
    }
}

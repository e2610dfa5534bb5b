/*
 * Holds the app-wide parts and builds each on first request. Every accessor is synchronized on the
 * class, checks its static field and constructs the part only when that field is null. The
 * dependencies run one way: realtime needs api and the database, callController needs realtime and
 * api, callManager needs callController and realtime, and updater needs api. init resets these
 * fields when a different application arrives, so the next accessor call rebuilds them against the
 * new context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.galnolia.sync.calls.CallManager;
import com.galnolia.sync.calls.CallService;
import com.galnolia.sync.ui.MainActivity;

import java.util.concurrent.Executors;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The app's composition root: it holds the application context and the parts built from it.
 * init(context) must run before the first use, at the app's start.
 */
public class SessionController implements Receiver {
    /**
     * Serves as the receiver passed to QueryTask.invoke when session errors are built.
     */
    public static final SessionController INSTANCE = new SessionController();
    public static final String DATABASE_NAME = "sync.db";

    /** The text of the last session error, or null. */
    public static volatile String lastError;
    /** The session error (QueryTask kind 0's Task 6) that sends the root screen back to the lock screen, or null. */
    public static final MutableState sessionError = new MutableState(null);

    /**
     * Set only by init and read by every accessor, so calling one before init fails or passes a
     * null context onward.
     */
    private static Context appContext;
    private static Database database;
    /** The client's settings (the user's display name), as the screens read them. */
    public static final kotlinx.coroutines.flow.MutableStateFlow clientSettings =
            kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new com.galnolia.sync.data.ClientSettings());
    private static ApiClient api;
    private static RealtimeSyncClient realtime;
    /** The decoded images by key (thumbnails under key + "_t"), made by init. */
    public static ImageCache images;
    /** SyncRepository's image role: the decoded bitmaps by file path (CameraTaskContinuation label 9). */
    public static final SyncRepository bitmaps = new SyncRepository(new BitmapCache(64));
    private static CallController callController;
    private static CallManager callManager;
    private static ComponentHost updater;

    private SessionController() {
    }

    /** Takes the application of context; a new application starts with its own parts. */
    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext();
        // The reference comparison makes a repeated init with the same application do nothing, so
        // parts already built are kept.
        if (application != appContext) {
            appContext = application;
            // The image cache is replaced at once, while the other parts are cleared and rebuilt
            // lazily by their accessors.
            images = new ImageCache(64);
            // The old database and realtime client are closed before their fields are cleared, so
            // they are not left open without a reference.
            if (database != null) {
                database.close();
                database = null;
            }
            if (realtime != null) {
                realtime.close();
            }
            api = null;
            realtime = null;
            // The controller and manager are dropped without closing; their frame listeners were
            // registered on the realtime client just closed.
            callController = null;
            callManager = null;
            updater = null;
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context appContext() {
        return appContext;
    }

    /** The app's database, opened at the first call. */
    public static synchronized Database database() {
        if (database == null) {
            database = Database.open(appContext, DATABASE_NAME);
        }
        return database;
    }

    /** The server's address: the "server" setting, port 8080 of this machine until one is set. */
    public static String serverUrl() {
        // The setting is read on every call, but api and realtime keep the address they were built
        // with until init clears them.
        return appContext.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("server", "http://127.0.0.1:8080");
    }

    /** The HTTP API client: the server's address, cookies kept in the app's storage, this device's id. */
    public static synchronized ApiClient api() {
        if (api == null) {
            // All fields are set before the client is stored in api, and other callers wait on the
            // class lock, so none sees a half-built client.
            ApiClient client = new ApiClient((byte) 0);
            client.baseUrl = serverUrl();
            client.tags = new HttpClient(appContext);
            client.config = CommonUtils.parseMediaType("application/json");
            client.url = new DeviceIdStore(appContext);
            client.headers = (SessionExpiredHandler) () -> {
                // The session is no longer kept.
                appContext.getSharedPreferences("session", Context.MODE_PRIVATE).edit().clear().commit();
                QueryTask error = new QueryTask((byte) 0);
                error.argument = "session_invalid";
                // The task is evaluated here, and its result, not the task itself, becomes
                // sessionError's value.
                sessionError.setValue(error.invoke(INSTANCE));
            };
            // The lock screen shows it with the update offer.
            client.requestBody = (UpdateRequiredHandler) () -> {
                QueryTask error = new QueryTask((byte) 0);
                error.argument = "update_required";
                sessionError.setValue(error.invoke(INSTANCE));
            };
            api = client;
        }
        return api;
    }

    /** The realtime channel to the server, its outbox writing what the server syncs to the database. */
    public static synchronized RealtimeSyncClient realtime() {
        if (realtime == null) {
            // The nested api() and database() calls take the same class lock again; it is
            // reentrant, so they do not deadlock, and the realtime client reuses the API role's
            // HTTP client.
            realtime = new RealtimeSyncClient(((HttpClient) api().tags).client, serverUrl());
            SyncRepository repository = new SyncRepository(database());
            // A message from elsewhere is notified while the app's screen is not in front.
            repository.incoming = message -> {
                // resumed is read when each message arrives, so the choice follows the screen's
                // state at that moment.
                if (!MainActivity.resumed) {
                    NotificationHelper.from(appContext).message(appContext, message.getConv(), message.getBody());
                }
            };
            realtime.useOutbox(repository);
        }
        return realtime;
    }

    /** The self-updater (ComponentHost's update role): the app context, the API role and its UpdateState. */
    public static synchronized ComponentHost updater() {
        if (updater == null) {
            ComponentHost host = new ComponentHost((byte) 0);
            host.source = appContext;
            host.store = api();
            host.cache = new StateCell<>(new UpdateState());
            updater = host;
        }
        return updater;
    }

    /** The call controller with its state, signaling, turn fetcher, audio, executor and observer. */
    public static synchronized CallController callController() {
        if (callController == null) {
            CallController controller = new CallController();
            controller.context = appContext;
            // The SupervisorJob keeps one failing child coroutine from cancelling the others in
            // this scope.
            controller.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(SupervisorKt.SupervisorJob(null)));
            // Starts idle, with no peer, zero time, an empty text and every flag false.
            controller.callState = new StateCell<>(new CallUiState(CallState.IDLE, null, 0L, "", false, false, false, false, 0));
            controller.signaling = realtime();
            controller.turnFetcher = api();
            controller.audioManager = appContext.getSystemService(AudioManager.class);
            // A single thread runs the controller's submitted work in order.
            controller.executor = Executors.newSingleThreadExecutor();
            controller.peerObserver = new PeerEventObserver();
            // The observer needs the back reference to reach the controller when peer events
            // arrive.
            controller.peerObserver.controller = controller;
            // Any state change starts the call service in the foreground; the state value itself
            // is not inspected.
            controller.stateListener = state -> appContext.startForegroundService(new Intent(appContext, CallService.class));
            // The realtime channel's call frames go to the signaling task (MultiTask kind 2).
            realtime().addListener((type, frame) -> {
                // Only frame types that begin with call_ reach the signaling task; all others are
                // ignored here.
                if (type.startsWith("call_")) {
                    MultiTask signal = new MultiTask((byte) 2);
                    signal.first = controller;
                    signal.second = type;
                    signal.third = frame;
                    // A new task for each frame carries the controller, type and frame, and runs
                    // at once inside the listener call.
                    signal.invoke();
                }
            });
            callController = controller;
        }
        return callController;
    }

    /** The calls as the app sees them; the realtime channel's frames feed its events. */
    public static synchronized CallManager callManager() {
        if (callManager == null) {
            // callController() runs first, so the manager wraps the same controller that the
            // realtime listener feeds.
            callManager = new CallManager(callController());
            // Every frame is passed on; unlike the controller's listener, no prefix check is made
            // here.
            realtime().addListener(callManager::onFrame);
        }
        return callManager;
    }
}

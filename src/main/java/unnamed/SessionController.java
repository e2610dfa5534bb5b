package unnamed;

import android.content.Context;

/**
 * The app's composition root: it holds the application context and the parts built from it.
 * init(context) must run before the first use, at the app's start.
 */
public class SessionController {
    public static final SessionController INSTANCE = new SessionController();
    public static final String DATABASE_NAME = "sync.db";

    /** The text of the last session error, or null. */
    public static volatile String lastError;

    private static Context appContext;
    private static Database database;
    private static ApiClient api;
    private static RealtimeSyncClient realtime;
    /** The server's address (the "server" setting) and the HTTP client whose cookies hold the session. */
    public static volatile String serverUrl;
    public static volatile HttpClient http;
    /** The decoded images by key (thumbnails under key + "_t"), made by init. */
    public static ImageCache images;

    private SessionController() {
    }

    /** Takes the application of context; a new application starts with its own parts. */
    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext();
        if (application != appContext) {
            appContext = application;
            images = new ImageCache(64);
            if (database != null) {
                database.close();
                database = null;
            }
            if (realtime != null) {
                realtime.close();
                realtime = null;
            }
            serverUrl = application.getSharedPreferences("settings", Context.MODE_PRIVATE)
                    .getString("server", "http://127.0.0.1:8080");
            http = new HttpClient();
            api = null;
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

    /** The realtime channel to the server, its outbox writing what the server syncs to the database. */
    public static synchronized RealtimeSyncClient realtime() {
        if (realtime == null) {
            realtime = new RealtimeSyncClient(http.client, serverUrl);
            realtime.useOutbox(new SyncRepository(database()));
        }
        return realtime;
    }

    /** The HTTP API client: the server's address, the session's HTTP client, this device's id. */
    public static synchronized ApiClient api() {
        if (api == null) {
            ApiClient client = new ApiClient((byte) 0);
            client.baseUrl = serverUrl;
            client.tags = http;
            client.config = CommonUtils.parseMediaType("application/json");
            client.url = new DeviceIdStore(appContext);
            client.headers = (SessionExpiredHandler) () -> lastError = "session_invalid";
            client.requestBody = (UpdateRequiredHandler) () -> lastError = "update_required";
            api = client;
        }
        return api;
    }
}

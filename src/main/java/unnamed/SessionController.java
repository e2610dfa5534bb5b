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
}

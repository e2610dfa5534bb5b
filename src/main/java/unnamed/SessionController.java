package unnamed;

import android.content.Context;

/**
 * The app's composition root: it holds the application context and the parts built from it.
 * init(context) must run before the first use, at the app's start.
 */
public class SessionController {
    public static final SessionController INSTANCE = new SessionController();

    private static Context appContext;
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
        }
    }

    public static Context appContext() {
        return appContext;
    }
}

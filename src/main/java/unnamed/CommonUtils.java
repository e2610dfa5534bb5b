package unnamed;

import android.os.Looper;

import okhttp3.MediaType;

/** Shared helpers. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static ContentType parseMediaType(String text) {
        return new ContentType(MediaType.get(text));
    }

    /** Throws unless called on the main thread. */
    public static void checkMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}

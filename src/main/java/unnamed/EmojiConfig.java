package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

import android.content.Context;
import android.net.Uri;

/** Reads the emoji font from its provider on the loading executor. */
public class EmojiConfig implements FontLoader {
    static final String FONT_QUERY = "emojicompat-emoji-font";

    /**
     * Guards executor, which must be set before load is called.
     */
    public final Object lock = new Object();
    public Executor executor;
    private final Context context;
    private final String authority;

    public EmojiConfig(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    @Override
    public void load(LoaderCallback callback) {
        Executor target;
        synchronized (lock) {
            target = executor;
        }
        target.execute(() -> {
            Uri uri = new Uri.Builder().scheme("content").authority(authority).appendPath(FONT_QUERY).build();
            byte[] data;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                // A provider that returns no stream is reported through onFailed like any read
                // error. Each load ends in either onFailed or onLoaded, never both.
                if (in == null) {
                    throw new IllegalStateException("No font data from " + authority);
                }
                data = in.readAllBytes();
            } catch (Throwable e) {
                callback.onFailed(e);
                return;
            }
            // Delivered once the stream is closed: a failing close is heard as onFailed alone.
            callback.onLoaded(ByteBuffer.wrap(data));
        });
    }
}

package unnamed;

import java.io.Closeable;

/** Closes a stream after a block; a close failure joins the block's own failure. */
public final class StreamCloser {
    private StreamCloser() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) throws java.io.IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}

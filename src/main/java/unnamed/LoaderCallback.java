/*
 * Forwards a load outcome to encoder and shuts executor down in a finally block, so the executor
 * stops taking new tasks even when the callback throws; the exception still propagates.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.concurrent.ThreadPoolExecutor;

/** Hands the font loading outcome to the waiting callback, then shuts the loading executor down. */
public class LoaderCallback {
    public MetadataLoadCallback encoder;
    public ThreadPoolExecutor executor;

    public void onLoaded(ByteBuffer fontData) {
        try {
            encoder.loaded(fontData);
        } finally {
            executor.shutdown();
        }
    }

    public void onFailed(Throwable error) {
        try {
            encoder.fail(error);
        } finally {
            executor.shutdown();
        }
    }
}

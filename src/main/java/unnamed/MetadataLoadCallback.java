/*
 * Receives the loaded emoji font buffer, or the Throwable that stopped loading.
 */
package unnamed;

import java.nio.ByteBuffer;

/** Told the emoji font data once it is loaded, or why loading failed. */
public interface MetadataLoadCallback {
    void loaded(ByteBuffer fontData);

    void fail(Throwable error);
}

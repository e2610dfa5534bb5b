/*
 * Declares a reader's surface, size, format and limit of open images, acquiring an image as the
 * latest or the next, and a listener that runs on a given executor.
 */
package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

/** An image reader, as CameraX's ImageReaderProxy. */
public interface ImageReaderProxy {
    ImageProxy acquireLatestImage();

    int getImageFormat();

    void close();

    void clearOnImageAvailableListener();

    int getHeight();

    Surface getSurface();

    int getWidth();

    void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor);

    int getMaxImages();

    ImageProxy acquireNextImage();
}

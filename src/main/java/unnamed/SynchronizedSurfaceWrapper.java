/*
 * Wraps an ImageReaderProxy so that every forwarded call holds lock. Images returned by the
 * acquire methods are wrapped in SingleCloseImage with releaseListener attached, and openCount is
 * raised for each image handed out. markClosedAndRelease closes the reader and its surface right
 * away only when openCount is 0. The fields are typed Object and cast on each use.
 */
package unnamed;

import android.view.Surface;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Wraps a ImageReaderProxy so that each call runs under lock. It also counts the items handed out by a() and
 * s() in openCount.
 */
public final class SynchronizedSurfaceWrapper implements ImageReaderProxy {
        /**
         * Captured from the reader in the constructor, and released in close.
         */
        public Object surface;
        public Object wrapped;
        public Object lock;
        public int openCount;
        public Object releaseListener;
        public boolean closed;
        public Object frames;

        public SynchronizedSurfaceWrapper(ImageReaderProxy reader) {
        lock = new Object();
        openCount = 0;
        closed = false;
            // The close listener refers back to this wrapper. The fence orders that write before
            // the listener is stored in releaseListener.
            ImageCloseListener listener = new ImageCloseListener((byte) 2);
            listener.wrapper = this;
            VarHandle.storeStoreFence();
            releaseListener = listener;
            wrapped = reader;
            surface = reader.getSurface();
        }

    @Override
    public final ImageProxy acquireLatestImage() {
        synchronized (lock) {
            ImageProxy image = ((ImageReaderProxy) wrapped).acquireLatestImage();
            ForwardingImageProxy result = null;
            if (image != null) {
                // The count is raised only when the reader actually returns an image; a null
                // result is passed on without counting.
                openCount++;
                SingleCloseImage tracked = new SingleCloseImage(image, (byte) 1);
                tracked.addCloseListener((ImageCloseListener) releaseListener);
                result = tracked;
            }
            return result;
        }
    }

    @Override
    public final int getImageFormat() {
        synchronized (lock) {
            return ((ImageReaderProxy) wrapped).getImageFormat();
        }
    }

    public final boolean hasPendingFrames() {
        return openCount < ((List) frames).size() || !((ArrayList) releaseListener).isEmpty();
    }

    @Override
    public final void close() {
        synchronized (lock) {
            Surface captured = (Surface) surface;
            if (captured != null) {
                // The surface captured at construction is released before the wrapped reader is
                // closed.
                captured.release();
            }
            ((ImageReaderProxy) wrapped).close();
        }
    }

    @Override
    public final void clearOnImageAvailableListener() {
        synchronized (lock) {
            ((ImageReaderProxy) wrapped).clearOnImageAvailableListener();
        }
    }

    public final void markClosedAndRelease() {
        synchronized (lock) {
            // Sets closed and stops new-image callbacks. The reader is closed now only if no
            // handed-out image is counted; otherwise this call leaves it open. The nested close
            // re-enters lock, which Java monitors allow.
            closed = true;
            ((ImageReaderProxy) wrapped).clearOnImageAvailableListener();
            if (openCount == 0) {
                close();
            }
        }
    }

    @Override
    public final int getHeight() {
        synchronized (lock) {
            return ((ImageReaderProxy) wrapped).getHeight();
        }
    }

    @Override
    public final Surface getSurface() {
        synchronized (lock) {
            // Asks the wrapped reader each time instead of returning the surface field captured at
            // construction.
            return ((ImageReaderProxy) wrapped).getSurface();
        }
    }

    @Override
    public final int getWidth() {
        synchronized (lock) {
            return ((ImageReaderProxy) wrapped).getWidth();
        }
    }

    @Override
    public final void setOnImageAvailableListener(OnImageAvailableListener imageListener, Executor executor) {
        synchronized (lock) {
            ImageReaderProxy target = (ImageReaderProxy) wrapped;
            // The caller's listener is not registered directly. A forwarder holding this wrapper
            // and the listener is registered on the wrapped reader, using the same executor.
            ImageAvailableForwarder forwarder = new ImageAvailableForwarder((byte) 10);
            forwarder.reader = this;
            forwarder.listener = imageListener;
            VarHandle.storeStoreFence();
            target.setOnImageAvailableListener(forwarder, executor);
        }
    }

    @Override
    public final int getMaxImages() {
        synchronized (lock) {
            return ((ImageReaderProxy) wrapped).getMaxImages();
        }
    }

    @Override
    public final ImageProxy acquireNextImage() {
        synchronized (lock) {
            ImageProxy image = ((ImageReaderProxy) wrapped).acquireNextImage();
            ForwardingImageProxy result = null;
            if (image != null) {
                openCount++;
                SingleCloseImage tracked = new SingleCloseImage(image, (byte) 1);
                tracked.addCloseListener((ImageCloseListener) releaseListener);
                result = tracked;
            }
            return result;
        }
    }

    public SynchronizedSurfaceWrapper() {}
}

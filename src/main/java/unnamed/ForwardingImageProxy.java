/*
 * Decorates an ImageProxy: size queries go to the wrapped image, and close closes it and then
 * tells every registered listener, passing this proxy.
 */
package unnamed;

import java.util.ArrayList;

/** An image that forwards to the one it wraps and tells its close listeners when it is closed. */
public class ForwardingImageProxy implements ImageProxy {
    public final ImageProxy image;
    public final ArrayList<ImageCloseListener> closeListeners = new ArrayList<>();

    public ForwardingImageProxy(ImageProxy image) {
        this.image = image;
    }

    /** Adds a listener told after this image closes. */
    public void addCloseListener(ImageCloseListener listener) {
        synchronized (this) {
            this.closeListeners.add(listener);
        }
    }

    @Override
    public void close() {
        // The wrapped image is closed before any listener runs, so listeners always see it closed.
        this.image.close();
        ArrayList<ImageCloseListener> listeners;
        // Listeners are copied under the lock and called outside it, so a listener may register
        // another without a ConcurrentModificationException; one added during close is not called
        // this time.
        synchronized (this) {
            listeners = new ArrayList<>(this.closeListeners);
        }
        for (ImageCloseListener listener : listeners) {
            listener.onImageClose(this);
        }
    }

    @Override
    public int getWidth() {
        return this.image.getWidth();
    }

    @Override
    public int getHeight() {
        return this.image.getHeight();
    }
}

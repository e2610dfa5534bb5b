/*
 * Counts open images back down and closes the wrapper, under its lock, once it is marked closed
 * and the count reaches zero.
 */
package unnamed;

/**
 * Told when an image from a SynchronizedSurfaceWrapper (wrapper) closes: the open count drops, and a
 * wrapper marked closed closes once the last image is back.
 */
public final class ImageCloseListener {
    public final byte kind;
    public Object wrapper;

    public ImageCloseListener(byte kind) {
        this.kind = kind;
    }

    public void onImageClose(ImageProxy image) {
        SynchronizedSurfaceWrapper wrapper = (SynchronizedSurfaceWrapper) this.wrapper;
        synchronized (wrapper.lock) {
            // This runs under the lock, so two concurrent closes can't both miss zero. For
            // example, with the wrapper closed and two images open, the first close leaves 1 and
            // the second reaches 0 and closes it.
            wrapper.openCount--;
            if (wrapper.closed && wrapper.openCount == 0) {
                wrapper.close();
            }
        }
    }
}

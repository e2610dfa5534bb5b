/*
 * Wraps an image so only the first close reaches the wrapped image.
 */
package unnamed;

/** An image that closes only once: later close calls do nothing. */
public final class SingleCloseImage extends ForwardingImageProxy {
    public final byte kind;
    private boolean closed;

    public SingleCloseImage(ImageProxy image, byte kind) {
        super(image);
        this.kind = kind;
    }

    @Override
    public void close() {
        // The flag is tested and set under the lock, so of two racing calls only one gets through;
        // the forwarded close runs outside the lock.
        synchronized (this) {
            if (this.closed) return;
            this.closed = true;
        }
        super.close();
    }
}

package unnamed;

/**
 * Told when an image from a SynchronizedSurfaceWrapper (V) closes: the open count drops, and a
 * wrapper marked closed closes once the last image is back.
 */
public final class bd1 {
    public final byte kind;
    public Object V;

    public bd1(byte kind) {
        this.kind = kind;
    }

    public void onImageClose(sd1 image) {
        SynchronizedSurfaceWrapper wrapper = (SynchronizedSurfaceWrapper) this.V;
        synchronized (wrapper.lock) {
            wrapper.openCount--;
            if (wrapper.closed && wrapper.openCount == 0) {
                wrapper.close();
            }
        }
    }
}

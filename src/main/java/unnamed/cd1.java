package unnamed;

/** An image that closes only once: later close calls do nothing. */
public final class cd1 extends f11 {
    public final byte kind;
    private boolean closed;

    public cd1(sd1 image, byte kind) {
        super(image);
        this.kind = kind;
    }

    @Override
    public void close() {
        synchronized (this) {
            if (this.closed) return;
            this.closed = true;
        }
        super.close();
    }
}

package unnamed;

/** Forwards an image-available call to the listener W, naming the wrapper V as the reader. */
public final class o00 implements ud1 {
    public final byte kind;
    public Object V;
    public Object W;

    public o00(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onImageAvailable(vd1 reader) {
        ((ud1) this.W).onImageAvailable((vd1) this.V);
    }
}

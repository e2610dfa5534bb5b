package unnamed;

/** Stand-in: a camera2 auto-exposure mode (the CaptureRequest constant) for a 3A update. */
public final class h4 {
    public final int a;

    public h4(int mode) {
        this.a = mode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h4 && (((h4) o).a == a);
    }

    @Override
    public int hashCode() {
        return a;
    }
}

package unnamed;

/** Stand-in: a camera2 auto-white-balance mode (the CaptureRequest constant) for a 3A update. */
public final class bm {
    public final int a;

    public bm(int mode) {
        this.a = mode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof bm && (((bm) o).a == a);
    }

    @Override
    public int hashCode() {
        return a;
    }
}

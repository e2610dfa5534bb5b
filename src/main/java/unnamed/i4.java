package unnamed;

/** Stand-in: a camera2 auto-focus mode (the CaptureRequest constant) for a 3A update. */
public final class i4 {
    public final int a;

    public i4(int mode) {
        this.a = mode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof i4 && (((i4) o).a == a);
    }

    @Override
    public int hashCode() {
        return a;
    }
}

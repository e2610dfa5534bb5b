package unnamed;

/** Stand-in: a camera2 auto-focus mode (the CaptureRequest constant) for a 3A update. */
public final class AfMode {
    public final int a;

    public AfMode(int mode) {
        this.a = mode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AfMode && (((AfMode) o).a == a);
    }

    @Override
    public int hashCode() {
        return a;
    }
}

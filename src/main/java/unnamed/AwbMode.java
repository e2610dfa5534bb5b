package unnamed;

/** Stand-in: a camera2 auto-white-balance mode (the CaptureRequest constant) for a 3A update. */
public final class AwbMode {
    public final int a;

    public AwbMode(int mode) {
        this.a = mode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AwbMode && (((AwbMode) o).a == a);
    }

    @Override
    public int hashCode() {
        return a;
    }
}

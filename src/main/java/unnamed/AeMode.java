package unnamed;

/** Stand-in: a camera2 auto-exposure mode (the CaptureRequest constant) for a 3A update. */
public final class AeMode {
    public final int a;

    public AeMode(int mode) {
        this.a = mode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AeMode && (((AeMode) o).a == a);
    }

    @Override
    public int hashCode() {
        return a;
    }
}

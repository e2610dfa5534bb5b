package unnamed;

/** Stand-in: a camera2 auto-white-balance mode (the CaptureRequest constant) for a 3A update. */
public final class AwbMode {
    public final int value;

    public AwbMode(int mode) {
        this.value = mode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AwbMode && (((AwbMode) o).value == value);
    }

    @Override
    public int hashCode() {
        return value;
    }
}

/*
 * Wraps one auto-exposure mode integer with value equality, so two instances of the same mode
 * compare equal and hash alike.
 */
package unnamed;

/** Stand-in: a camera2 auto-exposure mode (the CaptureRequest constant) for a 3A update. */
public final class AeMode {
    public final int value;

    public AeMode(int mode) {
        this.value = mode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AeMode && (((AeMode) o).value == value);
    }

    @Override
    public int hashCode() {
        return value;
    }
}

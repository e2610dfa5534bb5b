/*
 * Wraps one auto-focus mode integer with value equality, so two instances of the same mode compare
 * equal and hash alike.
 */
package unnamed;

/** Stand-in: a camera2 auto-focus mode (the CaptureRequest constant) for a 3A update. */
public final class AfMode {
    public final int value;

    public AfMode(int mode) {
        this.value = mode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AfMode && (((AfMode) o).value == value);
    }

    @Override
    public int hashCode() {
        return value;
    }
}

package unnamed;

/** A camera session's configuration: h its operating mode (0 normal, 1 high speed, else custom). */
public final class h03 {
    public final int h;

    public h03(int operatingMode) {
        this.h = operatingMode;
    }
}

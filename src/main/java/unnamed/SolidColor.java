package unnamed;

/** Stand-in for Compose's SolidColor brush. */
public final class SolidColor {
    public final long a;

    public SolidColor(long color) {
        this.a = color;
    }
}

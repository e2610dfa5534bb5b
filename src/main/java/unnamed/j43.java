package unnamed;

/** Stand-in for Compose's SolidColor brush. */
public final class j43 {
    public final long a;

    public j43(long color) {
        this.a = color;
    }
}

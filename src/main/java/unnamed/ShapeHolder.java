package unnamed;

/** Stand-in for Compose's RectangleShape. */
public final class ShapeHolder {
    public static final sa1 RECTANGLE = aw3.h;

    private ShapeHolder() {
    }
}

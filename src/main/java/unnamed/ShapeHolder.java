package unnamed;

public final class ShapeHolder {
    public static final sa1 RECTANGLE = aw3.h;

    private ShapeHolder() {
    }
}

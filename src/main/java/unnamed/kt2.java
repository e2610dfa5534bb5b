package unnamed;

/** Stand-in: the row measure policy; a layout node with it prints as Row. */
public final class kt2 implements LayoutPolicy {
    public final Object arrangement;
    public final Object alignment;

    kt2(Object arrangement, Object alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public String toString() {
        return "Row";
    }
}

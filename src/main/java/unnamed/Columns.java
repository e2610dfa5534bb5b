package unnamed;

/** Semantics setters (stand-in for Compose's): the role of a node. */
public final class Columns {

    private Columns() {
    }

    public static void setType(Binder binder, int role) {
        binder.bind(Keys.ROLE, role);
    }
}

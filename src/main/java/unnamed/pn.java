package unnamed;

/** Stand-in for Compose's Alignment (two-dimensional), kept by its name. */
public final class pn {
    final String name;

    pn(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

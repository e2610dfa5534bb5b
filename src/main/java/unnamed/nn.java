package unnamed;

/** Stand-in for Compose's Alignment.Horizontal or Vertical, kept by its name. */
public final class nn {
    final String name;

    nn(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

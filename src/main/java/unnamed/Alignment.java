/*
 * Names a two-dimensional alignment; the name is its only state and is what toString returns.
 */
package unnamed;

/** Stand-in for Compose's Alignment (two-dimensional), kept by its name. */
public final class Alignment {
    final String name;

    Alignment(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

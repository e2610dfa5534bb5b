/*
 * Names a single-axis alignment; the name is its only state and is what toString returns.
 */
package unnamed;

/** Stand-in for Compose's Alignment.Horizontal or Vertical, kept by its name. */
public final class AxisAlignment {
    final String name;

    AxisAlignment(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

/*
 * A named alignment value whose toString is its name; only this package can create one.
 */
package unnamed;

/** Stand-in for Compose's Alignment: where a box places its children. */
public final class BoxAlignment {
    public final String name;

    BoxAlignment(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

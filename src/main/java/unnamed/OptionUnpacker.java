/*
 * Holds a kind string naming the builder it fills; toString returns that string unchanged.
 */
package unnamed;

/** Copies the options of a use case config into a session or capture builder; the kind tells which. */
public final class OptionUnpacker {
    public final String kind;

    public OptionUnpacker(String kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return this.kind;
    }
}

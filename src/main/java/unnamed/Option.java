/*
 * Wraps an option id string, which toString returns unchanged.
 */
package unnamed;

/** The key of one config option. */
public final class Option {
    public final String id;

    public Option(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return this.id;
    }
}

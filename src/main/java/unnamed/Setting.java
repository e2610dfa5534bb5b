/*
 * An immutable pair of two untyped values, the key first and its value second.
 */
package unnamed;

/** A key and its value, as Kotlin's Pair. */
public final class Setting {
    public final Object first;
    public final Object second;

    public Setting(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

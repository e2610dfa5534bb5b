/*
 * Builds size modifiers by appending a named element to the given modifier chain; fillMaxWidth and
 * fillMaxSize are shared, ready-made elements.
 */
package unnamed;

/** Stand-in for Compose's size modifiers. */
public abstract class SizeKt {
    public static final FillElement fillMaxWidth = new FillElement("fillMaxWidth");
    public static final FillElement fillMaxSize = new FillElement("fillMaxSize");

    /** height. */
    public static Modifier height(Modifier modifier, float height) {
        // then returns a new chain ending in the height element; the modifier passed in is not
        // changed.
        return modifier.then(new ModifierElement("height", height));
    }

    /** size, the same both ways. */
    public static Modifier size(Modifier modifier, float size) {
        // The single value is passed twice, so size(m, 24f) builds the same element as size(m,
        // 24f, 24f).
        return modifier.then(new ModifierElement("size", size, size));
    }

    /** size(width, height). */
    public static Modifier size(Modifier modifier, float width, float height) {
        return modifier.then(new ModifierElement("size", width, height));
    }
}

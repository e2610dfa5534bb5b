/*
 * Builds background and insets-padding modifiers and defines a rectangle shape; an instance also
 * keeps item lists in a hash map by key.
 */
package unnamed;

/** Stand-in: background, the rectangle shape and the insets padding; an instance keeps item lists by key. */
public abstract class BackgroundKt {
    public static final Shape rectangleShape = new Shape() {
        @Override
        public String toString() {
            return "RectangleShape";
        }
    };

    /** background(color, shape). */
    public static Modifier background(Modifier modifier, long color, Shape shape) {
        // The colour is recorded as an unsigned hex string, so 0xFF000000L becomes "ff000000".
        return modifier.then(new ModifierElement("background", Long.toHexString(color), shape));
    }

    /** The system-bars insets padding. */
    public static Modifier safeDrawingPadding(Modifier modifier) {
        return modifier.then(new ModifierElement("safeDrawingPadding"));
    }

    /** The item lists this holder keeps by key. */
    public final java.util.Map<Object, java.util.List> items = new java.util.HashMap<>();

    /** Keeps items under key; the list kept before, or null. */
    public Object put(Object key, java.util.List list) {
        // HashMap.put replaces any list already under the key and returns it, or returns null for
        // a new key.
        return items.put(key, list);
    }
}

/*
 * Appends a ComposedClickable to a modifier chain through then; the element is added as given.
 */
package unnamed;

/** Stand-in for Compose's Modifier.composed. */
public final class ComposedModifierKt {
    private ComposedModifierKt() {
    }

    /** The modifier followed by an element that is built when it is composed. */
    public static Modifier composed(Modifier modifier, ComposedClickable factory) {
        return modifier.then(factory);
    }
}

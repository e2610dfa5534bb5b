/*
 * Appends a clip element that carries the shape to the given modifier chain.
 */
package unnamed;

/** Stand-in: Modifier.clip(shape). */
public abstract class ClipKt {
    public static Modifier clip(Modifier modifier, Shape shape) {
        return modifier.then(new ModifierElement("clip", shape));
    }
}

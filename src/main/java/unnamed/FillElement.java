/*
 * A modifier element that passes its name and the fixed value 1.0f to ModifierElement.
 */
package unnamed;

/** Stand-in: a fill-max-size modifier element (width, height or both). */
public final class FillElement extends ModifierElement {
    FillElement(String name) {
        super(name, 1.0f);
    }
}

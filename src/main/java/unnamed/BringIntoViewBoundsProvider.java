/*
 * Supplies the rectangle that a bring-into-view request wants shown.
 */
package unnamed;

/** The bounds a bring-into-view request asks for, in its own coordinates; null: the whole box. */
public interface BringIntoViewBoundsProvider {
    Rect bounds();
}

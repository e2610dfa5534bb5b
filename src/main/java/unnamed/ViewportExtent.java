/*
 * An immutable float size, with no check on its sign.
 */
package unnamed;

/** The bounds that a content-in-view scroll step works against: the viewport's extent. */
public final class ViewportExtent {
    public final float size;

    public ViewportExtent(float size) {
        this.size = size;
    }
}

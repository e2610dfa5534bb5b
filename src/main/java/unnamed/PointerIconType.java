/*
 * Wraps a platform pointer icon type constant as an immutable value.
 */
package unnamed;

/** A pointer icon by its android.view.PointerIcon type (1000 default, 1008 text, ...). */
public final class PointerIconType {
    public final int type;

    public PointerIconType(int type) {
        this.type = type;
    }

}

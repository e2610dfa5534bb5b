/*
 * Immutable placement values for a stream; DEFAULT is fully opaque, unshifted and 1 by 1 in size.
 */
package unnamed;

/** Where a camera's stream sits in a composed layout: alpha, offset and size. */
public final class LayoutSettings {
    public static final LayoutSettings DEFAULT = new LayoutSettings(1.0f, 0.0f, 0.0f, 1.0f, 1.0f);

    public final float alpha;
    public final float offsetX;
    public final float offsetY;
    public final float width;
    public final float height;

    /**
     * No range is checked, so any float, including NaN or a negative size, is stored as given.
     */
    public LayoutSettings(float alpha, float offsetX, float offsetY, float width, float height) {
        this.alpha = alpha;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
    }
}

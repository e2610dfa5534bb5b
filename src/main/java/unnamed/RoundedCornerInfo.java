/*
 * Mutable description of one rounded display corner: its position, radius and center point.
 */
package unnamed;

import android.graphics.Point;

/** A display corner: position 0..3 (top-left, top-right, bottom-right, bottom-left), radius and center. */
public final class RoundedCornerInfo {
    public int position;
    public int radius;
    public Point center;
}

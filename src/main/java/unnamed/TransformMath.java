/*
 * Geometry helpers for camera transforms. rectToRect builds one matrix in three stages: source to
 * the square from -1 to 1, then rotation and optional mirroring about that square's centre, then
 * the square to the target. The size helpers convert between Size, Rect and RectF and swap
 * dimensions for quarter turns. aspectMatches compares ratios as ranges widened by one pixel of
 * rounding.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

/** Rect, size and matrix helpers for camera transforms. */
public final class TransformMath {
    private static final RectF NORMALIZED = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    private TransformMath() {
    }

    /** Maps source onto target, through normalized space, rotating and mirroring on the way. */
    public static Matrix rectToRect(RectF source, RectF target, int rotationDegrees, boolean mirroring) {
        Matrix matrix = new Matrix();
        // FILL stretches each axis separately, so the whole source lands exactly on the normalized
        // square. Its centre then sits at the origin, which postRotate pivots on.
        matrix.setRectToRect(source, NORMALIZED, Matrix.ScaleToFit.FILL);
        matrix.postRotate(rotationDegrees);
        if (mirroring) {
            // Mirroring follows rotation, so it flips x in the already rotated frame.
            matrix.postScale(-1.0f, 1.0f);
        }
        Matrix toTarget = new Matrix();
        toTarget.setRectToRect(NORMALIZED, target, Matrix.ScaleToFit.FILL);
        // postConcat applies toTarget last, after rotation and mirroring.
        matrix.postConcat(toTarget);
        return matrix;
    }

    public static RectF sizeToRect(Size size) {
        return new RectF(0.0f, 0.0f, size.getWidth(), size.getHeight());
    }

    public static Size rectSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    /** The size as seen after rotating: width and height swap for 90 and 270 degrees. */
    public static Size rotateSize(int rotationDegrees, Size size) {
        // 90 turns 640x480 into 480x640, and 180 returns the same object. -90 also swaps, because
        // -90 % 180 is -90, not 0.
        return rotationDegrees % 180 == 0 ? size : new Size(size.getHeight(), size.getWidth());
    }

    /**
     * Whether two sizes have the same aspect ratio, allowing one pixel of rounding in the second
     * size and, unless accurate is set, in the first.
     */
    public static boolean aspectMatches(Size first, boolean accurate, Size second) {
        float firstMin;
        float firstMax;
        if (accurate) {
            firstMin = firstMax = (float) first.getWidth() / first.getHeight();
        } else {
            // Widens the ratio to its extremes for one pixel of error. 1920x1080 becomes 1919/1081
            // to 1921/1079.
            firstMin = (first.getWidth() - 1.0f) / (first.getHeight() + 1.0f);
            firstMax = (first.getWidth() + 1.0f) / (first.getHeight() - 1.0f);
        }
        float secondMin = (second.getWidth() - 1.0f) / (second.getHeight() + 1.0f);
        float secondMax = (second.getWidth() + 1.0f) / (second.getHeight() - 1.0f);
        // Two ranges overlap exactly when each maximum reaches the other's minimum. For example,
        // accurate 1920x1080 (1.7778) against 1921x1080 (1.7761 to 1.7813) matches.
        return firstMax >= secondMin && secondMax >= firstMin;
    }
}

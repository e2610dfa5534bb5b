/*
 * Describes one output a surface processor should produce: targets value, image format, size, crop
 * rectangle, rotation in degrees and whether to mirror. The constructor fixes every field except
 * frameRateRange, which is mutable and stays null until assigned.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Range;
import android.util.Size;

/** One output wanted from a surface processor: targets, format, size, crop, rotation, mirroring. */
public final class OutputConfig {
    public final int targets;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final boolean mirroring;

    public OutputConfig(int targets, int format, Size size, Rect cropRect, int rotationDegrees, boolean mirroring) {
        this.targets = targets;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }

    @Override
    public String toString() {
        return "OutputConfig{targets=" + targets + ", size=" + size + ", cropRect=" + cropRect
                + ", rotationDegrees=" + rotationDegrees + ", mirroring=" + mirroring + "}";
    }

    /** The frame rates this output asks for; null when it asks for none. */
    public Range<Integer> frameRateRange;
}

/*
 * Immutable pair of a frame-rate range and a capture template, held in the nested FrameRate.
 */
package unnamed;

import android.util.Range;

/** A use case's camera config: its frame rates and the capture template it asks for (-1 none). */
public final class CameraInfoConfig {
    public final FrameRate frameRate;

    public CameraInfoConfig(Range<Integer> range, int captureMode) {
        this.frameRate = new FrameRate(range, captureMode);
    }

    /**
     * Holds the range and template as final fields; getRange returns the stored range itself, not
     * a copy.
     */
    public static final class FrameRate {
        public final Range<Integer> range;
        public final int captureMode;

        public FrameRate(Range<Integer> range, int captureMode) {
            this.range = range;
            this.captureMode = captureMode;
        }

        public Range<Integer> getRange() {
            return range;
        }
    }
}

/*
 * Accumulates use-case configs one at a time, then builds a single CameraInfoConfig from them.
 */
package unnamed;

import android.util.Range;

/**
 * Combines the configs of a session's use cases: the frame-rate ranges widen to cover each other
 * (0..0 while none is given) and the last given capture template other than -1 wins.
 */
public final class CameraInfoBuilder {
    private Range<Integer> range;
    private int captureMode = -1;
    private boolean hasConfig;

    public void add(Range<Integer> frameRateRange) {
        if (frameRateRange != null) {
            // extend gives the smallest range that holds both: [15, 30] then [24, 60] yields [15,
            // 60]. Null ranges are skipped.
            range = range == null ? frameRateRange : range.extend(frameRateRange);
        }
    }

    public void addConfig(CameraInfoConfig config) {
        // Set even when the config adds no range and no template.
        hasConfig = true;
        add(config.frameRate.range);
        // Templates 1, -1, 3 leave 3; templates 2, -1 leave 2.
        if (config.frameRate.captureMode != -1) {
            captureMode = config.frameRate.captureMode;
        }
    }

    public boolean hasConfig() {
        return hasConfig;
    }

    public CameraInfoConfig build() {
        return new CameraInfoConfig(range != null ? range : new Range<>(0, 0), captureMode);
    }
}

/*
 * Builds the list of video quirks that apply to this device once, when the eager singleton is
 * created, and get returns the first quirk that is an instance of the requested class, cast to it,
 * or null. The one quirk checked is added only when its load() reports that it applies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;

/** The video quirks that apply to this device, found once from its build. */
public final class QuirkRegistry {
    public static final QuirkRegistry INSTANCE = new QuirkRegistry();

    private final List<Object> quirks = new ArrayList<>();

    private QuirkRegistry() {
        if (StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.load()) {
            quirks.add(new StopCodecAfterSurfaceRemovalCrashMediaServerQuirk());
        }
    }

    /** The quirk of the given class, or null when the device does not have it. */
    public <T> T get(Class<T> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return type.cast(quirk);
            }
        }
        return null;
    }
}

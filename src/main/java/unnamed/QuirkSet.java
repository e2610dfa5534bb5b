/*
 * Holds the capture and green-tint quirks a use-case adapter checks, plus a kind narrowed to a
 * byte; a kind above 127 wraps, so 200 is stored as -56.
 */
package unnamed;

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;

/** The quirks a use-case adapter checks when it binds use cases. */
public final class QuirkSet {
    public final byte kind;
    public ImageCaptureFailedForSpecificCombinationQuirk captureQuirk;
    public PreviewGreenTintQuirk greenTintQuirk;

    public QuirkSet(int kind) {
        this.kind = (byte) kind;
    }
}

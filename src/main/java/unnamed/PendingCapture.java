/*
 * Tracks one capture request while its images are processed. The formats still expected sit in a
 * FormatTracker built from the given list, and completion is read from the callback's completer
 * future. lastProgress stays -1 until reportProgress stores a value.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * A capture being processed: its id, the tag key its images carry, its capture stages, the
 * formats still awaited, and the last progress reported (-1 for none).
 */
public final class PendingCapture {
    public final int requestId;
    public final String tagKey;
    public final List<?> captureStages;
    public final FormatTracker formatTracker;
    public final PictureCallback callback;
    public final CompletableFuture<Object> completionFuture;
    public int lastProgress = -1;

    public PendingCapture(int requestId, String tagKey, List<?> captureStages, List<Integer> formats,
            PictureCallback callback) {
        this.requestId = requestId;
        this.tagKey = tagKey;
        this.captureStages = captureStages;
        this.formatTracker = new FormatTracker(formats);
        this.callback = callback;
        // callback must be non-null, since its completer's future is read here.
        this.completionFuture = callback.completer.future;
    }

    public void reportProgress(int progress) {
        lastProgress = progress;
    }
}

/*
 * Describes one stream between pipeline nodes, with geometry fixed at construction, and hands out
 * the requests and outputs bound to it. close sets a one-way closed flag and runs the close
 * listeners. Once the edge is closed, new outputs fail, while requests are still made.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;

/** A stream between two nodes of the camera pipeline, with its transform and listeners. */
public final class SurfaceEdge {
    public final int targets;
    public final int format;
    public final StreamSettings streamSettings;
    public final Matrix sensorToBuffer;
    public final boolean hasCameraTransform;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final int targetRotation;
    public final boolean mirroring;
    /**
     * Listeners are kept in the order they were added, and close runs closeListeners only, not
     * invalidatedListeners.
     */
    public final ArrayList<Runnable> closeListeners = new ArrayList<>();
    public final ArrayList<Runnable> invalidatedListeners = new ArrayList<>();
    public boolean closed;

    public SurfaceEdge(int targets, int format, StreamSettings streamSettings, Matrix sensorToBuffer, boolean hasCameraTransform,
            Rect cropRect, int rotationDegrees, int targetRotation, boolean mirroring) {
        this.targets = targets;
        this.format = format;
        this.streamSettings = streamSettings;
        this.sensorToBuffer = sensorToBuffer;
        this.hasCameraTransform = hasCameraTransform;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
        this.mirroring = mirroring;
    }

    public SurfaceRequest createSurfaceRequest(CameraHandle camera, boolean primary) {
        return new SurfaceRequest(this, camera, primary);
    }

    /** The output surface for this edge; fails once the edge is closed. */
    public CompletableFuture<SurfaceOutput> createSurfaceOutput(int format, CameraInputInfo inputInfo, Object secondaryInfo) {
        // A closed edge returns a future that has already failed instead of throwing, so callers
        // see the error when the future completes.
        if (closed) {
            CompletableFuture<SurfaceOutput> failed = new CompletableFuture<>();
            failed.completeExceptionally(new IllegalStateException("Edge is closed"));
            return failed;
        }
        // The output takes the format argument, not the edge's own format field.
        return CompletableFuture.completedFuture(new SurfaceOutput(this, format, inputInfo));
    }

    public void addInvalidatedListener(Runnable listener) {
        invalidatedListeners.add(listener);
    }

    public void close() {
        // The flag makes close idempotent: the listeners run once, on the caller's thread, in the
        // order they were added.
        if (!closed) {
            closed = true;
            for (Runnable listener : closeListeners) {
                listener.run();
            }
        }
    }

    @Override
    public String toString() {
        return "SurfaceEdge{targets=" + targets + ", resolution=" + streamSettings.resolution + ", rotation=" + rotationDegrees + "}";
    }
}

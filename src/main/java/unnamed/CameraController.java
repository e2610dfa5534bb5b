/*
 * Holds one camera's 3A request state (flash, torch, capture intent, AE and AF overrides), the
 * session it goes to and the result listeners. Every write to generation or failure goes through
 * the lock. Each refresh bumps the generation, and that number is what marks earlier settings as
 * stale. computeAeMode reads only its arguments, not the fields, so callers pass in a snapshot.
 */
package unnamed;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

/**
 * A camera's 3A state (flash, torch, capture intent, AE and AF overrides) and the session it is
 * sent to. Writers hold lock; each refresh starts a new generation, so older requests go stale.
 */
public final class CameraController {
    public final Object lock = new Object();
    public final Camera camera;
    public CameraSession session;
    public long generation;
    /**
     * Starts at 2 (off), which computeAeMode maps to AE mode 1 unless the torch or an override
     * applies.
     */
    public int flashMode = 2;
    public int captureIntent = 1;
    public boolean torchOn;
    public Integer exposureOverride;
    public Integer focusOverride;
    public final List<ResultHandler> listeners = new ArrayList<>();
    public Throwable failure;

    public CameraController(Characteristics characteristics) {
        this.camera = new Camera(characteristics);
    }

    /** Starts a new generation of 3A settings; requests of older ones send nothing. */
    public void refresh() {
        synchronized (lock) {
            generation++;
        }
    }

    /** AE mode: the override, else ON (1) with the torch, else by flash mode (auto 0, on 1, off 2). */
    public int computeAeMode(int flashMode, boolean torchOn, Integer exposureOverride) {
        // Example: flashMode 0 with the torch off and no override returns 2; the same call with
        // torchOn true returns 1, because the torch check comes before the flash switch.
        if (exposureOverride != null) {
            return exposureOverride;
        }
        if (torchOn) {
            return 1;
        }
        // Any flash mode other than 0 or 1, including 2, falls through to AE mode 1.
        switch (flashMode) {
            case 0:
                return 2;
            case 1:
                return 3;
            default:
                return 1;
        }
    }

    public void fail(Throwable error) {
        // Logs before taking the lock; a later failure overwrites an earlier one, so only the most
        // recent error is kept.
        Log.w("CameraController", "3A update failed", error);
        synchronized (lock) {
            failure = error;
        }
    }

    /** The camera the controller drives. */
    public static final class Camera {
        public final Characteristics characteristics;

        public Camera(Characteristics characteristics) {
            this.characteristics = characteristics;
        }
    }
}

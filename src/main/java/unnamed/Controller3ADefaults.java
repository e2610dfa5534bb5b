/*
 * Applies a partial 3A update at once, writing only the non-null arguments into the controller.
 * The controller is then wrapped in a Deferred that is already complete, so callers can await it
 * like any other update.
 */
package unnamed;

import java.util.List;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/** Stand-in: the 3A controller's update3A with default arguments. */
public abstract class Controller3ADefaults {
    /**
     * Applies each given mode and region list (null keeps the current one; mask bit 3 leaves the
     * flash mode as it is) and returns the already-completed result: the controller.
     */
    public static Deferred update3A(Controller3A controller, AeMode aeMode, AfMode afMode, AwbMode awbMode, Object flashMode,
            List aeRegions, List afRegions, List awbRegions, int mask) {
        // A null argument keeps the current value, so this method can never clear a field back to
        // null.
        if (aeMode != null) controller.aeMode = aeMode;
        if (afMode != null) controller.afMode = afMode;
        if (awbMode != null) controller.awbMode = awbMode;
        // Mask value 8 blocks the flash mode even when one is given: mask 8 with a non-null
        // flashMode leaves controller.flashMode as it was.
        if ((mask & 8) == 0 && flashMode != null) controller.flashMode = flashMode;
        if (aeRegions != null) controller.aeRegions = aeRegions;
        if (afRegions != null) controller.afRegions = afRegions;
        if (awbRegions != null) controller.awbRegions = awbRegions;
        // The Deferred is complete as soon as it is created, and awaiting it returns the
        // controller without suspending.
        return CompletableDeferredKt.CompletableDeferred(controller);
    }
}

/*
 * Carries everything needed to open a capture session: the target surfaces, the device, session
 * and error callback lists, the request to repeat, optional input, postview and stabilization
 * settings, and a session type number. Fields are assigned directly, so the caller's lists are not
 * copied and later changes through the caller's references remain visible.
 */
package unnamed;

import java.util.List;

/** A session config: surfaces, the three callback lists, the repeating capture, and the rest. */
public final class SessionConfig {
    public final List surfaces;
    public final List deviceCallbacks;
    public final List sessionCallbacks;
    public final List errorListeners;
    public final CaptureTemplate repeatingCapture;
    public final Object inputConfig;
    public final Object postviewConfig;
    public final int sessionType;
    public final Object previewStabilization;

    public SessionConfig(List surfaces, List deviceCallbacks, List sessionCallbacks, List errorListeners,
            CaptureTemplate repeatingCapture, Object inputConfig, Object postviewConfig, int sessionType,
            Object previewStabilization) {
        this.surfaces = surfaces;
        this.deviceCallbacks = deviceCallbacks;
        this.sessionCallbacks = sessionCallbacks;
        this.errorListeners = errorListeners;
        this.repeatingCapture = repeatingCapture;
        this.inputConfig = inputConfig;
        this.postviewConfig = postviewConfig;
        this.sessionType = sessionType;
        this.previewStabilization = previewStabilization;
    }
}

/*
 * Wraps a session's state, config, session parameters and default parameters each in its own
 * MutableStateFlow seeded from the constructor, so collectors see each value change separately. As
 * with any StateFlow, setting a value equal to the current one does not notify collectors. The
 * maps are held by reference.
 */
package unnamed;

import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A camera session's current values: its state, its config and its parameter maps. */
public final class CameraSessionValues {
    public final MutableStateFlow<Object> state;
    public final MutableStateFlow<Object> config;
    public final MutableStateFlow<Map<?, ?>> parameters;
    public final MutableStateFlow<Map<?, ?>> defaultParameters;

    public CameraSessionValues(CameraSessionState state, CameraSessionConfig config, Map<?, ?> sessionParameters, Map<?, ?> defaultParameters) {
        this.state = StateFlowKt.MutableStateFlow(state);
        this.config = StateFlowKt.MutableStateFlow(config);
        parameters = StateFlowKt.MutableStateFlow(sessionParameters);
        this.defaultParameters = StateFlowKt.MutableStateFlow(defaultParameters);
    }
}

package unnamed;

import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A camera session's current values: e its state (CameraSessionState), f its config (CameraSessionConfig), c and d its parameter maps. */
public final class CameraSessionValues {
    public final MutableStateFlow<Object> e;
    public final MutableStateFlow<Object> f;
    public final MutableStateFlow<Map<?, ?>> c;
    public final MutableStateFlow<Map<?, ?>> d;

    public CameraSessionValues(CameraSessionState state, CameraSessionConfig config, Map<?, ?> sessionParameters, Map<?, ?> defaultParameters) {
        e = StateFlowKt.MutableStateFlow(state);
        f = StateFlowKt.MutableStateFlow(config);
        c = StateFlowKt.MutableStateFlow(sessionParameters);
        d = StateFlowKt.MutableStateFlow(defaultParameters);
    }
}

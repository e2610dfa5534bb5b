package unnamed;

import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A camera session's current values: e its state (g03), f its config (h03), c and d its parameter maps. */
public final class j03 {
    public final MutableStateFlow<Object> e;
    public final MutableStateFlow<Object> f;
    public final MutableStateFlow<Map<?, ?>> c;
    public final MutableStateFlow<Map<?, ?>> d;

    public j03(g03 state, h03 config, Map<?, ?> sessionParameters, Map<?, ?> defaultParameters) {
        e = StateFlowKt.MutableStateFlow(state);
        f = StateFlowKt.MutableStateFlow(config);
        c = StateFlowKt.MutableStateFlow(sessionParameters);
        d = StateFlowKt.MutableStateFlow(defaultParameters);
    }
}

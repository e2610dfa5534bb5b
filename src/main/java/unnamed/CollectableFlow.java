/*
 * Lets Java code call a Flow's suspend collect by passing the continuation explicitly. View wraps
 * a flow in a new CollectableFlow.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** A kotlinx Flow whose collect the suspend bodies call with their own continuation. */
public final class CollectableFlow {
    public final Flow<?> flow;

    public CollectableFlow(Flow<?> flow) {
        this.flow = flow;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object collect(FlowCollector collector, Object continuation) {
        // The continuation must be a Continuation; the result is either the value of collect or
        // the coroutine suspension marker.
        return flow.collect(collector, (Continuation) continuation);
    }

    /** A flow as a manager exposes it: its source. */
    public static final class View {
        public final CollectableFlow source;

        public View(Flow<?> flow) {
            this.source = new CollectableFlow(flow);
        }
    }
}

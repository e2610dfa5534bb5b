/*
 * Collects use-case configs behind two lazies: builder merges every item into a CameraInfoBuilder
 * in list order, and config builds from that builder. update appends an item and replaces both
 * lazies, so the next read rebuilds from all items, while a Lazy a caller kept earlier keeps its
 * old value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.Lazy;
import kotlin.LazyKt;

/** The configs of the use cases attached together, combined on first use. */
public final class Grouping {
    public final ArrayList<Object> items;
    public final boolean attached;
    public Lazy builder;
    public Lazy config;

    public Grouping(Collection items, boolean attached) {
        this.items = new ArrayList<>(items);
        this.attached = attached;
        // Running combine here means builder and config are set from construction on; each item
        // must be a CameraInfoConfig or the first read fails.
        combine();
    }

    /** Takes in one more use case config; the combined values are made again. */
    public void update(Object value) {
        items.add(value);
        combine();
    }

    private void combine() {
        builder = LazyKt.lazy(() -> {
            CameraInfoBuilder combined = new CameraInfoBuilder();
            for (Object item : items) {
                combined.addConfig((CameraInfoConfig) item);
            }
            return combined;
        });
        config = LazyKt.lazy(() -> ((CameraInfoBuilder) builder.getValue()).build());
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Callers must pass a ComposerImpl and a non-null Integer, or the casts and unboxing throw.
 */
public final class RequestInvoker implements Function2 {
    public Modifier context;
    public CacheStore cacheStore;
    public Listener listener;
    public byte mode;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Modifier context = this.context;
        CacheStore cacheStore = this.cacheStore;
        Listener listener = this.listener;
        byte mode = this.mode;
        ((Integer) p1).intValue();
        // The incoming flag value is ignored; fixed flags are passed on instead.
        Dispatcher.dispatch(context, cacheStore, listener, (ComposerImpl) p0, ChangedFlags.update(1), mode);
        return Unit.INSTANCE;
    }
}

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
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The incoming flag value is ignored; fixed flags are passed on instead.
        Dispatcher.dispatch(this.context, this.cacheStore, this.listener, (ComposerImpl) composer, RecomposeScopeImplKt.update(1), this.mode);
        return Unit.INSTANCE;
    }
}

package unnamed;

import java.lang.invoke.VarHandle;

/**
 * Stand-in: a restartable composable that shows the store's value (as Text, inside a Box with the
 * modifier) and tells the listener; its restart lambda is a RequestInvoker.
 */
public abstract class Dispatcher {
    public static void dispatch(Context2 context, CacheStore cacheStore, Listener listener, w51 composer, int changed,
            byte mode) {
        composer.W(-1910853337);
        boolean parametersChanged = composer.f(context) | composer.h(cacheStore) | composer.h(listener)
                | composer.d(mode);
        if (composer.N(changed & 1, parametersChanged)) {
            Object value = cacheStore.value.getValue();
            l02.node(composer, "Layout");
            l02.r(y61.r0, composer, cp.c(null, false));
            l02.r(y61.p0, composer, context);
            bg3.b(String.valueOf(value), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
            composer.p(true);
            listener.onDispatch(value, mode);
        } else {
            composer.Q();
        }
        hn2 scope = composer.r();
        if (scope != null) {
            RequestInvoker restart = new RequestInvoker();
            restart.context = context;
            restart.cacheStore = cacheStore;
            restart.listener = listener;
            restart.mode = mode;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }
}

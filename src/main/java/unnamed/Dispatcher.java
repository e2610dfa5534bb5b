/*
 * Reads the store's value once per pass, so the text and the listener see the same value. When
 * nothing changed it skips both. The restart lambda keeps the same four arguments so the scope can
 * run the call again.
 */
package unnamed;

import java.lang.invoke.VarHandle;

/**
 * Stand-in: a restartable composable that shows the store's value (as Text, inside a Box with the
 * modifier) and tells the listener; its restart lambda is a RequestInvoker.
 */
public abstract class Dispatcher {
    public static void dispatch(Modifier context, CacheStore cacheStore, Listener listener, ComposerImpl composer, int changed,
            byte mode) {
        composer.startRestartGroup(-1910853337);
        // Uses | rather than || so every argument is compared and recorded in the composer on
        // every pass.
        boolean parametersChanged = composer.changed(context) | composer.changedInstance(cacheStore) | composer.changedInstance(listener)
                | composer.changed(mode);
        if (composer.shouldExecute(changed & 1, parametersChanged)) {
            Object value = cacheStore.value.getValue();
            ComposeNodes.node(composer, "Layout");
            ComposeNodes.set(LayoutNodeSetters.setMeasurePolicy, composer, BoxKt.boxMeasurePolicy(null, false));
            ComposeNodes.set(LayoutNodeSetters.setModifier, composer, context);
            TextKt.Text(String.valueOf(value), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
            composer.end(true);
            listener.onDispatch(value, mode);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            RequestInvoker restart = new RequestInvoker();
            restart.context = context;
            restart.cacheStore = cacheStore;
            restart.listener = listener;
            restart.mode = mode;
            // Makes the restart's fields visible to other threads before the scope publishes it.
            VarHandle.storeStoreFence();
            scope.restart = restart;
        }
    }
}

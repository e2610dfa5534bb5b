/*
 * Ties a coroutine's life to a remembered slot: onRemembered starts the block and onForgotten
 * cancels it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stand-in for Compose's LaunchedEffectImpl: once remembered it launches its suspend block in the
 * composer's effect context (the main looper); when its slot leaves the composition the job is
 * cancelled.
 */
public final class LaunchedEffectImpl implements RememberObserver {
    private final CoroutineContext context;
    private final Function2 block;
    private Job job;

    public LaunchedEffectImpl(CoroutineContext context, Function2 block) {
        this.context = context;
        this.block = block;
    }

    @Override
    public void onRemembered() {
        // On a repeated onRemembered, the running job is asked to stop before the new one starts,
        // so only the newest job is kept.
        if (job != null) job.cancel(null);
        // CoroutineScope adds a Job when context has none; with the default start mode the block
        // is dispatched right away.
        job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, block);
    }

    @Override
    public void onForgotten() {
        if (job != null) job.cancel(null);
        // Clearing job makes a later onForgotten a no-op.
        job = null;
    }
}

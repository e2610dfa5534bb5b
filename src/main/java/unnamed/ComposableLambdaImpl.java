/*
 * Wraps a block in a restart group so the composer can rerun just this block. Each invoke opens
 * the group, runs the block with the composer and flags, closes the group and stores a restart
 * lambda that calls invoke again. The two forms differ only in passing a receiver, and update
 * swaps the block used by later runs.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for Compose's ComposableLambdaImpl: a composable lambda with its own restart group
 * (keyed by {@code key}), so reads inside it recompose only it. {@code block} takes
 * (composer, changed) or (receiver, composer, changed).
 */
public final class ComposableLambdaImpl implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    private final int key;
    private final boolean tracked;
    private Object block;

    public ComposableLambdaImpl(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    /** Replaces the block, as rememberComposableLambda does on each pass. */
    public void update(Object block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(key);
        // The block must be a Function2 for this form and a Function3 for the receiver form, or
        // the cast throws.
        Object result = ((Function2) block).invoke(c, changed);
        RecomposeScopeImpl scope = c.endRestartGroup();
        // changed must be a boxed Integer.
        int flags = (Integer) changed;
        // The restart reruns with bit 0 set, e.g. flags 6 become 7. It reads block afresh and
        // ignores its second argument, so an update made in between takes effect.
        scope.restart = (nc, ignored) -> invoke(nc, flags | 1);
        return result;
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(key);
        Object result = ((Function3) block).invoke(receiver, c, changed);
        RecomposeScopeImpl scope = c.endRestartGroup();
        int flags = (Integer) changed;
        // The receiver of this call is captured, so a restart reuses it.
        scope.restart = (nc, ignored) -> invoke(receiver, nc, flags | 1);
        return result;
    }
}

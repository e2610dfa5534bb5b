/*
 * Ties an effect to the remember lifecycle: the block runs in onRemembered, and its result is kept
 * until onForgotten disposes it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Compose's DisposableEffectImpl: runs its block when remembered, disposes when forgotten. */
final class DisposableEffectImpl implements RememberObserver {
    private final Function1 effect;
    private DisposableEffectResult result;

    DisposableEffectImpl(Function1 effect) {
        this.effect = effect;
    }

    @Override
    public void onRemembered() {
        result = (DisposableEffectResult) effect.invoke(DisposableEffectScope.INSTANCE);
    }

    @Override
    public void onForgotten() {
        if (result != null) result.dispose();
        // Cleared so that a second onForgotten, or a null result from the block, disposes nothing.
        result = null;
    }
}

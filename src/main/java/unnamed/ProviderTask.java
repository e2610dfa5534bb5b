/*
 * A click handler whose invoke always casts first to Function0 and calls it, whatever kind holds,
 * so first must hold a Function0 by then.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A click handler chosen by kind: kind 1 runs its first (a Function0). */
public final class ProviderTask implements ClickHandler {
    public final byte kind;
    public Object first;

    public ProviderTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ((Function0) first).invoke();
    }
}

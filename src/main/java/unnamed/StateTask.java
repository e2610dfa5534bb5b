/*
 * Used as a click handler whose invoke always writes false, whatever the current value, and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;

/** A click handler chosen by kind: kind 14 turns its first (a MutableState toggle) off. */
public final class StateTask implements ClickHandler {
    public final byte kind;
    public Object first;

    public StateTask(byte kind) {
        this.kind = kind;
    }

    /**
     * kind is not read here, and first must hold a MutableState before invoke runs.
     */
    @Override
    public Object invoke() {
        ((MutableState) first).setValue(false);
        return Unit.INSTANCE;
    }
}

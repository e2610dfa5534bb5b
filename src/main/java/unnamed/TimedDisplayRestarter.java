/*
 * Holds the arguments of one TimedDisplay call and reruns it on whichever composer it is given. It
 * always passes 1 for the changed bits plus the saved flags, and ignores the incoming changed
 * argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for a compiled restart lambda: composes ComposeHelpers.TimedDisplay again with
 * the arguments it was first called with.
 */
public final class TimedDisplayRestarter implements Function2 {
    public long color;
    public Modifier modifier;
    public byte flags;

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeHelpers.TimedDisplay(color, modifier, (Composer) composer, 1, flags);
        return Unit.INSTANCE;
    }
}

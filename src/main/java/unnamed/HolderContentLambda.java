/*
 * A two-argument composable body picked by kind: only kind 19 can compose, and it calls source
 * with padding; every other kind just skips its group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for compiled composable lambdas chosen by kind; kind 19 composes source with the
 * state holder padding.
 */
public final class HolderContentLambda implements Function2 {
    public final byte kind;
    public SemanticsSource source;
    public LazySaveableStateHolder padding;

    public HolderContentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // changed must be an Integer. For example, changed 3 passes 1 and true to shouldExecute,
        // while changed 2 passes 0 and false.
        if (kind == 19 && c.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            source.invoke(padding, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Restart function for recomposition. Kind 3 composes ComposeHelpers.ScreenContent again with the
 * stored source; every other kind does nothing and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for compiled restart lambdas chosen by kind; kind 3 composes
 * ComposeHelpers.ScreenContent again.
 */
public final class ScreenContentRestarter implements Function2 {
    public final byte kind;
    public SemanticsSource source;

    public ScreenContentRestarter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind == 3) {
            // The changed argument received here is not passed on; the call passes 1 instead.
            ComposeHelpers.ScreenContent(source, (Composer) composer, 1);
        }
        return Unit.INSTANCE;
    }
}

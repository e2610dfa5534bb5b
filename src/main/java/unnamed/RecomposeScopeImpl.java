/*
 * A scope whose restartBlock prefers its own restart lambda and falls back to the inherited block
 * only while restart is null.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in: RecomposeScope, with its restart lambda. */
public final class RecomposeScopeImpl extends RecomposeScope {
    public Function2 restart;

    RecomposeScopeImpl(ComposerImpl composer, RecomposeScope parent) {
        super(composer, parent);
    }

    @Override
    Function2 restartBlock() {
        return restart != null ? restart : block;
    }
}

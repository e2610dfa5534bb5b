/*
 * Links a restart group's scope to its composer, parent scope and slot group, with invalid and
 * disposed flags; invalidate hands the scope to the composer, and restartBlock returns the lambda
 * that recomposes the group, which a subclass may override.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose's RecomposeScope: one per restart group. {@code block} (or {@code d} on
 * RecomposeScopeImpl) is the restart lambda that composes the group again with (composer, changed).
 */
public class RecomposeScope {
    public Function2 block;
    final ComposerImpl composer;
    final RecomposeScope parent;
    SlotGroup group;
    boolean invalid;
    boolean disposed;

    RecomposeScope(ComposerImpl composer, RecomposeScope parent) {
        this.composer = composer;
        this.parent = parent;
    }

    Function2 restartBlock() {
        return block;
    }

    /** Marks the scope for recomposition on the main looper. */
    public final void invalidate() {
        composer.invalidate(this);
    }
}

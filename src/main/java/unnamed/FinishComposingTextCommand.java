/*
 * Edit command that ends the current text composition. It holds no state, so every instance
 * compares equal and hashes alike.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public final class FinishComposingTextCommand implements EditCommand {
    @Override
    public final void applyTo(EditingBuffer buffer) {
        // Both bounds are reset together, so the buffer never keeps half of a composing range.
        buffer.compositionStart = -1;
        buffer.compositionEnd = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FinishComposingTextCommand) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is taken from the class alone, matching equals, which treats any two instances
        // as equal.
        return Reflection.getOrCreateKotlinClass(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}

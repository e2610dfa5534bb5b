/*
 * Pairs a save function, called with the registry scope and a value, with a restore function that
 * rebuilds the value from its saved form. Each method only invokes its function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose's Saver: turns a value into a saveable form (save, given the registry
 * as scope) and back (restore).
 */
public final class Saver {
    private final Function2 save;
    private final Function1 restore;

    Saver(Function2 save, Function1 restore) {
        this.save = save;
        this.restore = restore;
    }

    public Object save(DensityScope scope, Object value) {
        return save.invoke(scope, value);
    }

    public Object restore(Object saved) {
        return restore.invoke(saved);
    }
}

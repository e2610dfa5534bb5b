/*
 * Base class keeping one Function2, fixed at construction, in scope.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class ScopedHolder {
    public final Function2 scope;

    public ScopedHolder(Function2 function) {
        this.scope = function;
    }
}

/*
 * Each call of kind 10 makes a fresh SaveableStateHolderImpl; every other kind returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for compiled initializer lambdas chosen by kind; kind 10 makes a new SaveableStateHolderImpl. */
public final class InitializerLambda implements Function0 {
    public final byte kind;

    public InitializerLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 10 ? new SaveableStateHolderImpl() : null;
    }
}

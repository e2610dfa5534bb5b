/*
 * A factory chosen by kind. Kind 2 builds a new LazySaveableStateHolder from density, an empty map
 * and widthState on every call, and other kinds return null.
 */
package unnamed;

import java.util.Collections;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for compiled factory lambdas chosen by kind; kind 2 makes a new, empty
 * LazySaveableStateHolder.
 */
public final class PaddingFactory implements Function0 {
    public final byte kind;
    public DensityScope density;
    public SaveableStateHolderImpl widthState;

    public PaddingFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 2 ? new LazySaveableStateHolder(density, Collections.emptyMap(), widthState) : null;
    }
}

/*
 * Restore function for saved state. Kind 21 rebuilds a LazySaveableStateHolder from the saved map
 * together with the density and widthState fields, so both fields must be set before invoke. Every
 * other kind returns null.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for compiled restore lambdas chosen by kind; kind 21 rebuilds a LazySaveableStateHolder from
 * its saved values.
 */
public final class RestoreLambda implements Function1<Object, Object> {
    public final byte kind;
    public DensityScope density;
    public SaveableStateHolderImpl widthState;

    public RestoreLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saved) {
        return kind == 21 ? new LazySaveableStateHolder(density, (Map<String, List<Object>>) saved, widthState) : null;
    }
}

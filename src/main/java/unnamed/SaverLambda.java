/*
 * Save function chosen by kind. Kind 25 calls performSave on a LazySaveableStateHolder and returns
 * the map, or null when the map is empty. Every other kind returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for compiled save lambdas chosen by kind; kind 25 saves a LazySaveableStateHolder's
 * registry, or null when it is empty.
 */
public final class SaverLambda implements Function2<Object, Object, Object> {
    public final byte kind;

    public SaverLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object value) {
        if (kind != 25) {
            return null;
        }
        java.util.Map saved = ((LazySaveableStateHolder) value).performSave();
        // Returning null instead of an empty map means nothing is stored for this holder.
        return saved.isEmpty() ? null : saved;
    }
}

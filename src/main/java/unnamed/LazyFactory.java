/*
 * Builds a Kotlin lazy value from this package's mode enum and hides it behind a plain delegating
 * Lazy.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class LazyFactory {

    private LazyFactory() {
    }

    /** Kotlin's lazy value in the given mode. */
    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        // The mode is mapped by name, so renaming a constant in either enum makes valueOf throw
        // IllegalArgumentException.
        Lazy<T> lazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.valueOf(mode.name()), initializer);
        return new Lazy<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}

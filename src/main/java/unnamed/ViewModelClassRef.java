/*
 * Converts a Java Class to its KClass through kotlin.jvm's getKotlinClass. Has no instances.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** A Java class as the KClass a view-model provider takes. */
public final class ViewModelClassRef {
    private ViewModelClassRef() {
    }

    public static KClass<?> of(Class<?> modelClass) {
        return JvmClassMappingKt.getKotlinClass(modelClass);
    }
}

package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Kotlin's KClass.java under the name the files give it. */
public final class KotlinClasses {
    private KotlinClasses() {
    }

    public static Class<?> javaClassOf(KClass<?> kClass) {
        return JvmClassMappingKt.getJavaClass(kClass);
    }
}

/*
 * Three creation paths chained by default. createWithExtras converts the KClass to a Java Class
 * and calls createForClass, which drops the extras and calls create, which throws
 * UnsupportedOperationException. An implementation must override at least one of them to create
 * anything.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;

/** Creates view models. Each newer method falls back to the older one by default. */
public interface ModelFactory {
    default ViewModel create(Class<?> modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported. This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    default ViewModel createForClass(Class<?> modelClass, CreationExtras extras) {
        return create(modelClass);
    }

    default ViewModel createWithExtras(KClass<?> modelClass, CreationExtras extras) {
        return createForClass(JvmClassMappingKt.getJavaClass(modelClass), extras);
    }
}

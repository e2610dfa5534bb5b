package unnamed;

import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;

/** Creates view models. Each newer method falls back to the older one by default. */
public interface ModelFactory {
    default ViewModelBase create(Class<?> modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported. This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    default ViewModelBase createForClass(Class<?> modelClass, Extras extras) {
        return create(modelClass);
    }

    default ViewModelBase createWithExtras(KClass<?> modelClass, Extras extras) {
        return createForClass(JvmClassMappingKt.getJavaClass(modelClass), extras);
    }
}

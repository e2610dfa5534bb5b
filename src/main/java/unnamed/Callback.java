package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 under the name the merged classes give it. */
public interface Callback extends Function1<Object, Object> {
    @Override
    Object invoke(Object object);
}

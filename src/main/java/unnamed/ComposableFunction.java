package unnamed;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2 under the name the merged classes give it. */
public interface ComposableFunction extends Function2<Object, Object, Object> {
}

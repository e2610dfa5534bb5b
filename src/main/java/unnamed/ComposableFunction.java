package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in: kotlin Function2, the (composer, changed) form of a composable lambda. */
public interface ComposableFunction extends Function2<Object, Object, Object> {
}

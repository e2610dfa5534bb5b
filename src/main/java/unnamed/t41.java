package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in: kotlin Function2 under its shortened name (composable and suspend lambdas). */
public interface t41 extends Function2<Object, Object, Object> {
}

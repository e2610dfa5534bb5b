package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in: kotlin Function1 under its shortened name; {@code c(x)} is invoke. */
public interface f41 extends Function1<Object, Object> {
    Object c(Object p0);

    @Override
    default Object invoke(Object p0) {
        return c(p0);
    }
}

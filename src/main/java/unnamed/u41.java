package unnamed;

import kotlin.jvm.functions.Function3;

/** Stand-in: kotlin Function3 under its shortened name; {@code b(...)} is invoke. */
public interface u41 extends Function3<Object, Object, Object, Object> {
    Object b(Object p0, Object p1, Object p2);

    @Override
    default Object invoke(Object p0, Object p1, Object p2) {
        return b(p0, p1, p2);
    }
}

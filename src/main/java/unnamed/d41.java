package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in: kotlin Function0 under its shortened name; {@code a()} is invoke. */
public interface d41 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
